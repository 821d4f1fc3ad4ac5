/*
 * One shared registry holds one instance of each module, created together with it. Each module
 * method builds the fragment for one tab id.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * 其他模块提供给主页面的 tab 页, 按 tab id 创建
 */
public class TabModuleRegistry {

    /**
     * Created at class load, so all four modules exist before the first getInstance call.
     */
    private static final TabModuleRegistry INSTANCE = new TabModuleRegistry();

    private final StepModule stepModule = new StepModule();
    private final SceneModule sceneModule = new SceneModule();
    private final ToolModule toolModule = new ToolModule();
    private final PluginModule pluginModule = new PluginModule();

    public static TabModuleRegistry getInstance() {
        return INSTANCE;
    }

    public StepModule getStepModule() {
        return stepModule;
    }

    public SceneModule getSceneModule() {
        return sceneModule;
    }

    public ToolModule getToolModule() {
        return toolModule;
    }

    public PluginModule getPluginModule() {
        return pluginModule;
    }

    public static class StepModule {
        /**
         * This create method and every one below return a new BaseFragment per call, so callers
         * get a fresh fragment each time and never a shared one.
         */
        public Fragment createTab21Fragment() {
            return new BaseFragment();
        }
    }

    public static class SceneModule {
        public Fragment createTab49Fragment() {
            return new BaseFragment();
        }

        public Fragment createTab66Fragment() {
            return new BaseFragment();
        }

        public Fragment createTab67Fragment() {
            return new BaseFragment();
        }

        public Fragment createTab77Fragment() {
            return new BaseFragment();
        }
    }

    public static class ToolModule {
        public Fragment createTab164Fragment() {
            return new BaseFragment();
        }
    }

    public static class PluginModule {
        public Fragment createTab267Fragment() {
            return new BaseFragment();
        }

        public Fragment createTab268Fragment() {
            return new BaseFragment();
        }
    }
}
