/*
 * Supplies React Native with the packages and settings for the messenger's JavaScript runtime. The
 * constructor also installs a client builder in React Native's networking module. Because that
 * setter is static, it affects every HTTP client the module builds in the process, not only those
 * of this host.
 */
package com.brarenor.messengerclient;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.NetworkingModule;
import com.facebook.react.shell.MainReactPackage;
import com.brarenor.messengerclient.react.SPRPackage;
import com.brarenor.messengerclient.react.module.sslPinning.SSLPinning;

import java.util.ArrayList;
import java.util.List;

/**
 * The messenger's React Native host: React Native's main package, the messenger's package, then the
 * host app's extra packages. No developer support, so the bundle is read from the assets.
 */
public class SPRNativeHost extends ReactNativeHost {
    /**
     * May be null, in which case getPackages returns only the two built-in packages.
     */
    private final List<ReactPackage> extraPackages;

    public SPRNativeHost(Application application, List<ReactPackage> extraPackages) {
        super(application);
        this.extraPackages = extraPackages;
        // React Native's networking builds its HTTP clients through this, so pinning reaches them.
        NetworkingModule.setCustomClientBuilder(SSLPinning.Companion.getInstance(application).getCustomClientBuilder());
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new MainReactPackage());
        packages.add(new SPRPackage());
        if (extraPackages != null) {
            packages.addAll(extraPackages);
        }
        return packages;
    }
}
