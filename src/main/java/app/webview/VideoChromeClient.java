/*
 * Extends a WebView's chrome handling with fullscreen HTML5 video, file upload and geolocation
 * prompts. For video, onShowCustomView moves the player view into a fullscreen dialog and forces
 * landscape; onHideCustomView, also reached when a VideoView completes, undoes this. For upload,
 * onShowFileChooser keeps the page's callback and opens a camera/album dialog. onOptionSelected
 * then builds a camera or picker intent, checks permission and launches it through the launcher
 * made in the constructor. The result returns through handleActivityResult or handleFragmentResult
 * to deliverResult, which answers the pending callback and clears it.
 */
package app.webview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.dialog.CameraAlbumDialog;
import app.dialog.CommonDialog;

import com.drabetro.client.utils.MediaTypeUtils;
import com.drabetro.common.FileUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class VideoChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, CameraAlbumDialog.CameraAlbumListener {
    /**
     * True between onShowCustomView and onHideCustomView; it guards the hide path, so repeated
     * hide calls do nothing.
     */
    public boolean customViewShown;
    public Dialog fullscreenDialog;
    /**
     * Set only from onProgressChanged, so it stays null until the first progress report. The icon
     * and title forwarding and the video-end hook use this field rather than their own view
     * argument.
     */
    public WebView webView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public Activity activity;
    /**
     * Answered in place of filePathCallback below API 21. Both are cleared together after any
     * answer.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;
    public WebChromeListener webViewListener;
    public Fragment fragment = null;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public CameraAlbumDialog chooserDialog;
    /**
     * The path given to the camera as its output file. It is read back after the camera returns to
     * see whether a photo was written.
     */
    public String cameraImagePath;
    /**
     * Tells the result handlers whether the last launch was the camera, so they look for
     * cameraImagePath before the intent data.
     */
    public boolean cameraCapture;
    /**
     * Set for each chooser request from the page's accept types. It selects the gallery picker
     * over a generic document picker.
     */
    public boolean acceptsImages;

    public VideoChromeClient(Activity activity) {
        this.activity = activity;
        // Registration happens here because AndroidX only allows registerForActivityResult before
        // the activity or fragment is started, so this client must be built during creation.
        registerLaunchers();
    }

    public VideoChromeClient(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        registerLaunchers();
    }

    /**
     * Legacy onActivityResult hook, separate from the launcher path. Any result other than
     * RESULT_OK cancels the pending chooser. With RESULT_OK and the matching request code, the
     * picked content Uri is resolved to a file path and answered as a file Uri. It always returns
     * false.
     */
    public PreferenceManager.OnActivityResultListener activityResultListener = new PreferenceManager.OnActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK) {
                notifyFileChooserCancelled();
                return false;
            }
            if (requestCode == 12356) {
                Uri uri = data.getData();
                String url = FileUtils.getPath(activity, uri);
                if (url != null) {
                    uri = Uri.fromFile(new File(url));
                    if (uri != null) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            filePathCallback.onReceiveValue(new Uri[]{uri});
                        } else {
                            uploadMessage.onReceiveValue(uri);
                        }
                        filePathCallback = null;
                        uploadMessage = null;
                    } else {
                        notifyFileChooserCancelled();
                    }
                }
            }
            return false;
        }
    };

    /**
     * @param fragmentResult the ActivityResult object containing the result
     */
    private void handleFragmentResult(ActivityResult fragmentResult) {
        // A null result goes through deliverResult with no Uri, which ends in a cancel.
        if (fragmentResult == null) {
            deliverResult(Activity.RESULT_OK, null);
            return;
        }
        // The camera writes to cameraImagePath instead of returning data, so that file is checked
        // first. If it exists, its FileProvider Uri is passed with the result code, so a
        // RESULT_CANCELED code still cancels in deliverResult.
        if (cameraCapture) {
            final File photo = new File(cameraImagePath);
            if (photo.exists()) {
                deliverResult(fragmentResult.getResultCode(),
                    FileUtils.getSupportFileUri(activity, "com.pdmi.studio.newmedia.people.video.fileprovider", photo));
                return;
            }
        }
        if (fragmentResult.getData() != null) {
            deliverResult(fragmentResult.getResultCode(), fragmentResult.getData().getData());
            return;
        }
        notifyFileChooserCancelled();
    }

    /**
     * Same steps as handleFragmentResult, for a launcher registered on an AppCompatActivity.
     */
    private void handleActivityResult(ActivityResult activityResult) {
        if (activityResult == null) {
            deliverResult(Activity.RESULT_OK, null);
            return;
        }
        if (cameraCapture) {
            final File photo = new File(cameraImagePath);
            if (photo.exists()) {
                deliverResult(activityResult.getResultCode(),
                    FileUtils.getSupportFileUri(activity, "com.pdmi.studio.newmedia.people.video.fileprovider", photo));
                return;
            }
        }
        if (activityResult.getData() != null) {
            deliverResult(activityResult.getResultCode(), activityResult.getData().getData());
            return;
        }
        notifyFileChooserCancelled();
    }

    /**
     * Asks for CAMERA for the camera option and WRITE_EXTERNAL_STORAGE otherwise, with the
     * matching rationale string. The activity is used whenever it is set, so the fragment branch
     * runs only without one.
     */
    private void requestChooserPermissions(boolean isCamera) {
        if (activity != null) {
            EasyPermissions.requestPermissions(activity,
                isCamera ? activity.getString(R.string.camera_permission) :
                    activity.getString(R.string.read_write_permission),
                1000, !isCamera ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.CAMERA);
        } else if (fragment != null) {
            EasyPermissions.requestPermissions(fragment,
                isCamera ? activity.getString(R.string.camera_permission) :
                    activity.getString(R.string.read_write_permission),
                1000, !isCamera ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.CAMERA);
        }
    }

    /**
     * Answers the pending callback only when the code is RESULT_OK and data is non-null; every
     * other combination cancels. For example, (RESULT_OK, null) from a null launcher result ends
     * in notifyFileChooserCancelled.
     */
    public final void deliverResult(int fragmentResult, Uri data) {
        if (fragmentResult == Activity.RESULT_OK) {
            if (data != null) {
                // API 21 and up answer the array callback kept by onShowFileChooser; older
                // releases use the single-Uri callback.
                if (Build.VERSION.SDK_INT >= 21) {
                    filePathCallback.onReceiveValue(new Uri[]{data});
                } else {
                    uploadMessage.onReceiveValue(data);
                }
                // Both callbacks are cleared so a later result cannot answer the same request
                // twice.
                filePathCallback = null;
                uploadMessage = null;
            } else {
                notifyFileChooserCancelled();
            }
        } else {
            notifyFileChooserCancelled();
        }
    }

    @Override
    @Nullable
    public Bitmap getDefaultVideoPoster() {
        // Returns a blank 10×10 bitmap as the poster for video elements, in place of the WebView's
        // default.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    /**
     * Answers whichever callback is pending with null, meaning no file, and clears both. With
     * nothing pending it does nothing.
     */
    public final void notifyFileChooserCancelled() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        uploadMessage = null;
        filePathCallback = null;
    }

    /**
     * Builds an image-capture intent whose output goes to a new file named by the current time in
     * milliseconds, e.g. <external files>/drabetro/123456.png. The file is shared through the
     * app's FileProvider, with read permission granted on that Uri.
     */
    public final Intent createCameraIntent() {
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        cameraImagePath = activity.getExternalFilesDir("drabetro")
            .getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
        File photo = new File(cameraImagePath);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
            FileUtils.getSupportFileUri(activity, "com.pdmi.studio.newmedia.people.video.fileprovider", photo));
        return cameraIntent;
    }

    /**
     * Position 0 is the camera, 1 is photo or file picking, and anything else cancels. A launch
     * happens only when a launcher was registered and checkPermission passes; when checkPermission
     * fails, it has already cancelled the request.
     */
    @Override
    public void onOptionSelected(int position) {
        Intent activityIntent = null;
        if (position == 1) {
            //photo
            if (acceptsImages) {
                // Image-only requests get the gallery picker; any other accept types get a generic
                // openable-content picker for all types.
                activityIntent = new Intent(Intent.ACTION_PICK, null);
                activityIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            } else {
                activityIntent = new Intent(Intent.ACTION_GET_CONTENT);
                activityIntent.addCategory(Intent.CATEGORY_OPENABLE);
                activityIntent.setType("*/*");
            }
            cameraCapture = false;
        } else if (position == 0) {
            activityIntent = createCameraIntent();
            cameraCapture = true;
        } else {
            //cancel to choose files
            notifyFileChooserCancelled();
            return;
        }
        if (activityIntent != null && activityResultLauncher != null) {
            if (checkPermission(position == 0)) {
                activityResultLauncher.launch(activityIntent);
            }
        }
    }

    /**
     * Without CAMERA, the user sees the prompt and the current chooser is cancelled, so the page
     * must open the chooser again once permission is granted.
     */
    public final boolean checkPermission(boolean isCamera) {
        // Picking a file needs no permission; only the camera checks CAMERA.
        if (!isCamera || EasyPermissions.hasPermissions(activity,
            isCamera ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        showPermissionPrompt(isCamera);
        notifyFileChooserCancelled();
        return false;
    }

    /**
     * A fragment takes precedence over its activity. An activity that is not an AppCompatActivity
     * gets no launcher, so onOptionSelected launches nothing.
     */
    public final void registerLaunchers() {
        if (fragment != null) {
            this.activityResultLauncher = fragment.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    handleFragmentResult(result);
                });
        } else if (activity != null && activity instanceof AppCompatActivity) {
            this.activityResultLauncher = ((AppCompatActivity) activity).registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    handleActivityResult(result);
                });
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A finished VideoView leaves fullscreen the same way as the page's own exit does.
        onHideCustomView();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Without an activity there is nowhere to show the prompt, so the origin is denied and the
        // choice is not retained.
        if (activity == null) {
            callback.invoke(origin, false, false);
            return;
        }
        // Confirming grants this origin for the current request only. Retain is false, so the page
        // is asked again next time. The hint is the origin followed by a location-access request.
        CommonDialog dialog = new CommonDialog(activity).setListener(() -> {
            callback.invoke(origin, true, false);
        });
        dialog.setHint(origin + " 请求获取您的位置信息");
        dialog.show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        // Runs once per shown view. The dialog is dismissed, the callback is told unless its class
        // name contains ".chromium.", and the window flags and orientation are reset.
        if (customViewShown) {
            if (fullscreenDialog != null) {
                fullscreenDialog.dismiss();
            }
            if (customViewCallback != null && !customViewCallback.getClass().getName().contains(".chromium.")) {
                customViewCallback.onCustomViewHidden();
            }
            customViewShown = false;
            customViewCallback = null;
            setFullscreen(false);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Remembers the WebView that reports progress; this is the only place in this class that
        // sets webView.
        this.webView = view;
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if (webViewListener != null) {
            webViewListener.onIconReceived(this.webView, icon);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webViewListener != null) {
            webViewListener.onTitleReceived(this.webView, title);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only FrameLayout custom views are handled. Others are ignored and their callback is not
        // stored.
        if (view instanceof FrameLayout) {
            View focusedChild = ((FrameLayout) view).getFocusedChild();

            customViewShown = true;
            customViewCallback = callback;

            fullscreenDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            fullscreenDialog.setContentView(view);
            fullscreenDialog.show();

            if (focusedChild instanceof VideoView) {
                VideoView videoView = (VideoView) focusedChild;
                // Handle all the required events
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            } else {
                // For other players, an 'ended' hook is injected into the page only when
                // JavaScript is enabled and the focused child is a SurfaceView. The hook is added
                // once per video element, because the last hooked element is remembered in a page
                // variable.
                if (webView != null && webView.getSettings().getJavaScriptEnabled()) {
                    if (focusedChild instanceof SurfaceView) {
                        // Report the end of the page's first video element to _VideoEnabledWebView
                        String js = "javascript:";
                        js += "var _ytrp_html5_video_last;";
                        js += "var _ytrp_html5_video = document.getElementsByTagName('video')[0];";
                        js += "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {";
                        js += "_ytrp_html5_video_last = _ytrp_html5_video;";
                        js += "function _ytrp_html5_video_ended() {";
                        js += "_VideoEnabledWebView.notifyVideoEnd();";
                        js += "}";
                        js += "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
                        js += "}";
                        webView.loadUrl(js);
                    }
                }
            }

            setFullscreen(true);
        }
    }


    @Override
    public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        // Each request resets the image flag from the page's accept types and replaces any earlier
        // callback. Returning true tells the WebView that this client will answer the callback.
        acceptsImages = MediaTypeUtils.isImage((fileChooserParams.getAcceptTypes()));
        filePathCallback = valueCallback;
        chooserDialog = new CameraAlbumDialog(activity).setListener(this);
        chooserDialog.show();
        return true;
    }

    public final void showPermissionPrompt(boolean isCamera) {
        // Confirming the prompt triggers the system permission request, and the hint text matches
        // the kind of permission.
        CommonDialog dialog = new CommonDialog(activity).setListener(() -> {
            requestChooserPermissions(isCamera);
        });
        if (isCamera) {
            dialog.setHint(activity.getString(R.string.use_camera_permission_prompt));
        } else {
            dialog.setHint(activity.getString(R.string.use_storage_permission_prompt));
        }
        dialog.show();
    }

    public void setWebViewListener(WebChromeListener listener) {
        this.webViewListener = listener;
    }

    /**
     * Entering fullscreen sets the fullscreen and keep-screen-on flags, hides the status bar and
     * forces landscape. Leaving clears both flags, sets a light status bar with layout-fullscreen,
     * and forces portrait rather than restoring the earlier orientation. Nothing happens without
     * an activity.
     */
    public void setFullscreen(boolean fullscreen) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (fullscreen) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            winParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            window.setAttributes(winParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            window.setAttributes(winParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
