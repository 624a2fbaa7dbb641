/*
 * Shows a preview of one in-app campaign, identified by its id. The task gets the shared
 * InAppRepository, checks that the device is supported and the id is not blank, clears the
 * campaign's stored images and asks the repository to prepare the campaign. Self-handled campaigns
 * go to the controller's callback. Other campaigns are built into a view, checked against screen
 * height and orientation, then added to the controller's current activity. Each failure either
 * reaches the user through showMessage or is only logged.
 */
package app.inapp.display

import android.content.Context
import android.view.View
import app.push.config.SdkConfig
import app.log.queue.Logger
import app.sdk.inapp.display.model.NativeCampaignPayload
import app.sdk.inapp.display.repository.InAppCache
import app.sdk.inapp.display.repository.InAppRepository
import app.sdk.inapp.display.repository.local.LocalRepository
import app.sdk.inapp.display.repository.remote.RemoteRepository
import app.inapp.display.request.ShowTestInAppRequest
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.repository.InAppFileManager
import app.core.util.AppUtils

internal class ShowTestInAppTask(
    private val context: Context,
    private val campaignId: String
) : Runnable {
    override fun run() {
        val request = ShowTestInAppRequest(this.context, this.campaignId)
        try {

            // The repository is fetched before any check, so the shared instance is created even
            // when the run stops at the device or id check.
            val repository = getRepository(request.context)
            Logger.debug("${request.tag} show() : Executing ShowTestInAppTask.")

            if (!OrientationUtils.isDeviceSupported(request.context)) {
                return
            }

            if (request.campaignId.isBlank()) {
                Logger.debug("${request.tag} show() : Empty campaign id. Cannot show test in-app.")
                return
            }

            val fileManager = InAppFileManager(request.context)
            // Images stored under this campaign's key are removed before preparing, so none from
            // an earlier run of the same campaign are left.
            fileManager.deleteImagesForCampaign(AppUtils.getCampaignKey(request.campaignId))


            val prepareResponse = repository.prepareCampaign(
                request.campaignId,
                SdkConfig.getInstance()
            )

            // A null response gets a fixed message. An unsuccessful response instead prefers the
            // repository's own message.
            if (prepareResponse == null) {
                request.showMessage("Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support. Draft-id: ${request.campaignId}")
                return
            }

            if (!prepareResponse.success) {
                var message = prepareResponse.message
                // A null or empty message falls back to generic text, and the draft id is always
                // appended; for example, "Invalid id" becomes "Invalid id\n Draft-id: abc".
                if (message.isNullOrEmpty()) {
                    message =
                        "Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support."
                }

                request.showMessage("$message\n Draft-id: ${request.campaignId}")
                return
            }

            Logger.debug("${request.tag} show(): ${prepareResponse.campaign}")
            val campaignPayload = prepareResponse.campaign

            // A successful response can still carry no campaign. In that case the run ends with
            // only a debug log and no message to the user.
            if (campaignPayload == null) {
                Logger.debug("${request.tag} show() : Campaign payload empty.")
                return
            }

            if ("SELF_HANDLED" == campaignPayload.campaignType) {
                // The cast expects a NativeCampaignPayload. Any other payload type throws a
                // ClassCastException, which the catch below logs.
                InAppController.getInstance().onSelfHandledAvailable(campaignPayload as NativeCampaignPayload)
                return
            }


            val screenSize = InAppUtils.getScreenSize(request.context)
            val statusBarHeight = InAppUtils.getStatusBarHeight(request.context)
            // Screen size and status bar height are bundled into a ScreenInfo and passed to
            // buildInApp along with the payload.
            val dimens = ScreenInfo(screenSize, statusBarHeight)
            val inAppView = InAppController.getInstance().buildInApp(campaignPayload, dimens)

            if (inAppView == null) {
                Logger.debug("${request.tag} show() : Cannot show in-app. View creation failed.")
                request.showMessage("Something went wrong in creating the in-app view. Cannot show in-app.\nTry again or Contact MoEngage Support.\nDraft-id: ${request.campaignId}")
                return
            }

            // UNSPECIFIED lets the view report its full wanted size with no parent limit, which
            // the height check below needs before the view is attached.
            inAppView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val width: Int = inAppView.measuredWidth
            val height: Int = inAppView.measuredHeight

            // Only height is compared, against a freshly fetched screen size. A 2000 px view on a
            // 1920 px screen is rejected, while an equal height passes.
            if (InAppUtils.getScreenSize(request.context).height < height) {
                request.showMessage("Created in-app exceeds screen dimensions.\n Cannot show in-app, please check and edit the in-app template on MoEngage Dashboard.")
                return
            }

            // Orientation is checked only after the view has been built and measured, so an
            // unsupported orientation still costs a view build.
            if (!OrientationUtils.isOrientationSupported(
                    OrientationUtils.getScreenOrientation(request.context),
                    campaignPayload.supportedOrientations
                )
            ) {
                Logger.debug("${request.tag} show() : Cannot show in-app in the current orientation.")
                request.showMessage("Cannot show in-app in the current orienation")
                return
            }

            // The view goes into whichever activity the controller holds as current, not one tied
            // to this task's context.
            InAppController.getInstance().addInAppToViewHierarchy(InAppController.getInstance().currentActivity, inAppView, campaignPayload, false)
            Logger.debug("${request.tag} show() : Completed executing ShowTestInAppTask.")
        } catch (e: Exception) {
            // Any exception above, including from the repository or view building, is logged, and
            // the user sees no message.
            Logger.error("${request.tag} show() : ", e)
        }
    }

}


// Lazily creates the shared in-app repository kept in ControllerHolder.
private fun getRepository(context: Context): InAppRepository {
    // The config is fetched on every call, but it is used only when the repository is first built.
    val sdkConfig = SdkConfig.getInstance()
    if (ControllerHolder.repository == null) {
        // The lock is taken on the ControllerHolder class and the field is checked again inside,
        // so threads arriving together build only one repository.
        synchronized(ControllerHolder::class.java) {
            if (ControllerHolder.repository == null) {
                val processor = InAppRepository(
                    LocalRepository(context, sdkConfig),
                    RemoteRepository(),
                    InAppCache()
                )
                ControllerHolder.repository = processor
            }
        }
    }
    // requireNotNull turns the nullable holder field into the non-null return type and throws
    // IllegalArgumentException if the field is null here.
    return requireNotNull(ControllerHolder.repository)
}
