package cn.com.elrotor.composebase;

/**
 * A part of the app that sets itself up when the application starts. Implementations are listed
 * with {@code @AutoService(IApplicationInitHandler.class)} and loaded by
 * {@link ComposeBaseApplication}.
 */
public interface IApplicationInitHandler {
    void onApplicationInitWhetherPrivacyAgreedOrNot(ComposeBaseApplication application);

    void onApplicationInitWithPrivacyAgreed(ComposeBaseApplication application, boolean isMainThread);

    void onApplicationInitWithPrivacyDenied(ComposeBaseApplication application);
}
