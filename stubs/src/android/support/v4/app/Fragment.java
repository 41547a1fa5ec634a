package android.support.v4.app;

/**
 * Stands in for the old support library's Fragment (com.android.support:support-v4), for ARouter's
 * annotation processor only: arouter-compiler 1.5.2 looks this type up for every @Route and fails
 * (NullPointerException in RouteProcessor.parseRoutes) when it is not on the compile class path.
 * Nothing extends or uses it; arouter-api's own references to it are rewritten to AndroidX
 * (build-tools/jetifier-map.properties).
 */
public class Fragment {
}
