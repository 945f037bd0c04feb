// Stand-in for Fabric Loader in tests: JUnit loads the test classes through the stand-in loader, mixins applied.
package net.fabricmc.loader.standin;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class StandInLauncherSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(StandInLoader.classLoader());
    }
}
