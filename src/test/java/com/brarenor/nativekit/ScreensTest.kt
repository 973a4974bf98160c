/*
 * Tests the screen-level native pieces against a resumed Activity and Robolectric's record of
 * dialogs and started activities. These are the splash dialog, the link handler with its web
 * viewer, the update alerts, touch filtering on the React root view when a window is obscured, and
 * a ReactFragment whose view is destroyed and then restored. Most checks idle the main looper
 * after an action, because dialog clicks and started intents land there. The fragment test runs
 * under its own minimal ReactApplication so that it can reach the React instance manager's shadow
 * and count the runApplication calls made to JavaScript.
 */
package com.brarenor.nativekit

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brarenor.nativekit.reactmodules.linkhandler.SPRLinksHandler
import com.brarenor.nativekit.reactmodules.linkhandler.SPRLinksHandlerPackage
import com.brarenor.nativekit.reactmodules.linkhandler.SPRWebViewerActivity
import com.brarenor.nativekit.reactmodules.splash.SPRSplashScreen
import com.brarenor.nativekit.reactmodules.splash.SPRSplashScreenModule
import com.brarenor.nativekit.reactmodules.splash.SPRSplashScreenPackage
import com.brarenor.nativekit.reactmodules.updateManager.SPRAppUpdateManager
import com.brarenor.nativekit.reactmodules.updateManager.SPRAppUpdateManagerPackage
import com.brarenor.nativekit.views.ReactFragment
import com.brarenor.nativekit.views.SPRReactRootView
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import reacthost.ShadowReactInstanceManager
import testsupport.ReactTestHost
import testsupport.RecordingPromise

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val host = ReactTestHost()
    /**
     * Runs all pending main-looper work, so posted clicks, dialog shows and starts have happened
     * before the test checks them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A set-up Activity made current through the host, for the modules that need the current
     * activity.
     */
    private val activity = host.resume(Robolectric.buildActivity(Activity::class.java).setup().get())

    @Test
    fun splashShowsOverTheActivityUntilHidden() {
        val module = SPRSplashScreenPackage().createNativeModules(host.context).single() as SPRSplashScreenModule
        val content = View(activity)
        // The splash shows this view, and each check below finds the dialog from the view's root.
        SPRSplashScreen.setContentView(content)

        module.show()
        val splash = ShadowDialog.getLatestDialog()
        assertTrue(splash.isShowing)
        // The splash dialog's window hosts the content view, so the dialog's decor view is its
        // root.
        assertEquals(splash.window!!.decorView, content.rootView)
        module.hide()
        assertFalse(splash.isShowing)

        // Shown again, and once more while up, the splash is one dialog that hide takes down.
        module.show()
        module.show()
        val again = ShadowDialog.getLatestDialog()
        assertEquals(again.window!!.decorView, content.rootView)
        // Only one shown dialog is still showing, so the second `show` did not stack another
        // splash.
        assertEquals(listOf(again), ShadowDialog.getShownDialogs().filter { it.isShowing })
        module.hide()
        assertFalse(again.isShowing)
    }

    @Test
    fun linksOpenInTheWebViewer() {
        val module = SPRLinksHandlerPackage().createNativeModules(host.context).single() as SPRLinksHandler
        val opened = RecordingPromise()
        // The URL is opened in the in-app web viewer as an activity started for a result, and the
        // promise resolves true.
        module.openURL("https://example.test/help", opened.promise)

        assertEquals(true, opened.value)
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ComponentName(activity, SPRWebViewerActivity::class.java), intent.component)
        val viewer = Robolectric.buildActivity(SPRWebViewerActivity::class.java, intent).setup().get()
        // The viewer's WebView is taken as the first child of its content frame.
        val webView = viewer.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) } as WebView
        assertEquals("https://example.test/help", shadowOf(webView).lastLoadedUrl)

        val empty = RecordingPromise()
        module.openURL("", empty.promise)
        // The rejection message ends with the URL that was passed, which is empty here.
        assertEquals("Invalid URL: ", empty.rejection)
        val can = RecordingPromise()
        module.canOpenURL("anything", can.promise)
        // `canOpenURL` resolves true even for a string that is not a URL.
        assertEquals(true, can.value)
    }

    @Test
    fun updateAlertsOpenTheMarketplace() {
        val module = SPRAppUpdateManagerPackage().createNativeModules(host.context).single() as SPRAppUpdateManager

        module.showForceUpdateAlert("Update", "Required", "https://store.example.test/app")
        val forced = ShadowAlertDialog.getLatestAlertDialog()
        // The forced alert cannot be dismissed by cancelling and has no visible negative button,
        // so confirming is the only way out.
        assertFalse(shadowOf(forced).isCancelable)
        assertNull(forced.getButton(DialogInterface.BUTTON_NEGATIVE)?.takeIf { it.visibility == View.VISIBLE })
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // With a valid link, confirming opens exactly that link.
        assertEquals(Uri.parse("https://store.example.test/app"), shadowOf(host.application).nextStartedActivity.data)

        module.showUpdateAlert("Update", "Optional", "not a uri")
        val optional = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Skip", optional.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        optional.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(
            Uri.parse("market://details?id=${host.application.packageName}"),
            shadowOf(host.application).nextStartedActivity.data
        )
    }

    @Test
    fun withoutAStoreAppTheUpdateOpensTheStoreWebPage() {
        val module = SPRAppUpdateManagerPackage().createNativeModules(host.context).single() as SPRAppUpdateManager
        val browser = ComponentName("com.example.browser", "com.example.browser.Main")
        shadowOf(host.application.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        // With activity checks on, Robolectric starts only intents that some activity resolves.
        // Here only an https browser is registered, so the market link has no handler.
        shadowOf(host.application).checkActivities(true)

        module.showUpdateAlert("Update", "Optional", "no uri here")
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // With no app for the market link, the update falls back to the store web page for this
        // package.
        assertEquals(
            Uri.parse("https://play.google.com/store/apps/details?id=${host.application.packageName}"),
            shadowOf(host.application).nextStartedActivity.data
        )
    }

    @Test
    fun obscuredTouchesAreDroppedUntilTheUserIgnoresTheOverlay() {
        val themed = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }.setup().get()
        val rootView = SPRReactRootView(themed)
        // Builds a single-pointer event 2 px inside `at`, or near the window origin when no view
        // is given, with the obscured-window flag set by default.
        fun obscuredTouch(action: Int = MotionEvent.ACTION_DOWN, at: View? = null, flags: Int = MotionEvent.FLAG_WINDOW_IS_OBSCURED): MotionEvent {
            val place = IntArray(2).also { at?.getLocationInWindow(it) }
            val coords = MotionEvent.PointerCoords().apply { x = place[0] + 2f; y = place[1] + 2f }
            return MotionEvent.obtain(
                0, SystemClock.uptimeMillis(), action, 1, arrayOf(MotionEvent.PointerProperties()),
                arrayOf(coords), 0, 0, 1f, 1f, 0, 0, 0, flags
            )
        }

        // The first obscured touch is rejected and raises the overlay warning dialog.
        assertFalse(rootView.onFilterTouchEventForSecurity(obscuredTouch()))
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(alert.isShowing)
        assertEquals(
            themed.getString(R.string.screen_overlay_alert_message),
            alert.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // The rest of the gesture is dropped without a second dialog.
        assertFalse(rootView.onFilterTouchEventForSecurity(obscuredTouch(MotionEvent.ACTION_MOVE)))
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        // A tap through the overlay does not reach ignore; a plain tap does.
        idle()
        val ignore = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
        // The loop asserts at its start that filtering is still on. The first pass sends an
        // obscured tap to the ignore button and the second a plain tap, so the second assertion
        // shows the obscured tap had no effect.
        for (flags in listOf(MotionEvent.FLAG_WINDOW_IS_OBSCURED, 0)) {
            assertTrue(rootView.filterTouchesWhenObscured)
            alert.window!!.decorView.dispatchTouchEvent(obscuredTouch(MotionEvent.ACTION_DOWN, ignore, flags))
            alert.window!!.decorView.dispatchTouchEvent(obscuredTouch(MotionEvent.ACTION_UP, ignore, flags))
            idle()
        }

        // Only the plain tap on ignore turned filtering off, and after that obscured touches pass
        // through.
        assertFalse(rootView.filterTouchesWhenObscured)
        assertTrue(rootView.onFilterTouchEventForSecurity(obscuredTouch()))
    }

    class ReactApp : Application(), ReactApplication {
        private val host = object : ReactNativeHost(this) {
            override fun getUseDeveloperSupport() = false
            override fun getPackages() = emptyList<ReactPackage>()
        }
        override fun getReactNativeHost() = host
    }

    /**
     * A fragment activity that is also a back-button handler. Its default back action does
     * nothing.
     */
    class FragmentHost : FragmentActivity(), DefaultHardwareBackBtnHandler {
        override fun invokeDefaultOnBackPressed() {}
    }

    @Test
    @Config(application = ReactApp::class)
    fun aFragmentRunsItsComponentAgainWhenItsViewComesBack() {
        val fragments = Robolectric.buildActivity(FragmentHost::class.java).setup().get().supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, ReactFragment.newInstance("Screen", Bundle())).commitNow()
        idle()
        val manager = (RuntimeEnvironment.getApplication() as ReactApp).reactNativeHost.reactInstanceManager
        // The shadow of the instance manager records calls made to JavaScript, including
        // runApplication.
        val js = Shadow.extract<ShadowReactInstanceManager>(manager).js

        // Replacing the React fragment and putting the change on the back stack destroys its view,
        // and popping the stack creates the view again.
        fragments.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        fragments.popBackStackImmediate()
        idle()

        // runApplication runs twice, once for the first view and again when the view comes back.
        assertEquals(2, js.calls("AppRegistry", "runApplication").size)
        // Only one root stays attached, so the destroyed view's root was removed before the new
        // one was added.
        assertEquals(1, ReflectionHelpers.getField<Set<*>>(manager, "mAttachedReactRoots").size)
    }
}
