package cn.com.elrotor.composebase.autoservice;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the implementation of a plug-in interface registered with @AutoService.
 */
public final class VocServiceLoader {
    private VocServiceLoader() {
    }

    /**
     * @return the first implementation on the class path, or null when there is none
     */
    public static <S> S load(Class<S> service) {
        Iterator<S> iterator = ServiceLoader.load(service, service.getClassLoader()).iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}
