/*
 * Shows a choice between the system photo picker and the camera, and returns the chosen images to
 * the caller as local file paths through one listener. show() builds the option popup. Album picks
 * go to the single or multiple picker, are filtered by size, and are copied on one background
 * thread into the app's external Pictures directory before the paths are posted to the main
 * thread. Camera picks pass a permission check, write into a file created beforehand, and report
 * that file's path. All four launchers are registered at construction and torn down, together with
 * the executor, when the host is destroyed.
 */
package com.rennevio.weight.pupwindow

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rennevio.R
import com.rennevio.utils.CameraUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.adapter.PhotoItemClickListener
import com.rennevio.weight.pupwindow.entity.PhotoEntity
import com.branelix.util.ted.TedPermissionUtils
import com.hjq.permissions.XXPermissions
import java.io.File
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

/**
 * 相册 / 拍照选择图片的 Popup 封装。
 * - 使用 ActivityResult 系列（PickVisualMedia / StartActivityForResult）
 * - 相册选择后“拷贝进应用沙箱”
 * - 统一回调：listener(List<String> paths)
 */
class PhotoPickerPopupWindow(
    private val activity: ComponentActivity,
    private val maxCount: Int = 9,
    private val maxSizeMb: Int = 1024,
    private val listener: (List<String>) -> Unit
) {

    /**
     * Each launcher is registered in the activity's result registry under one of these fixed keys,
     * so results are matched back to the right callback.
     */
    companion object {
        private const val TAG = "PhotoPickerPopupWindow"
        private const val KEY_PICK_MULTIPLE = "photo_picker_pick_multiple"
        private const val KEY_PICK_SINGLE = "photo_picker_pick_single"
        private const val KEY_CAMERA = "photo_picker_camera"
        private const val KEY_CAMERA_PERMISSION = "photo_picker_camera_permission"
    }

    private val context: Context get() = activity

    /**
     * Holds the option popup while it is open. It is set in show() and cleared by dismissPup() and
     * by the popup's own dismiss callback.
     */
    private var optionPopupWindow: PhotoSelectPopup? = null
    /**
     * Both dialogs are built lazily on first use and reused afterwards.
     */
    private var permissionAskDialog: ToastDialogV2? = null
    private var permissionDialog: ToastDialogV2? = null

    /** 本次最多还能选择的图片数量 */
    private var remainCount: Int = maxCount

    // 多图选择：使用 Photo Picker
    private val pickMultipleMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        activity.activityResultRegistry.register(
            KEY_PICK_MULTIPLE,
            ActivityResultContracts.PickMultipleVisualMedia(maxCount)
        ) { uris: List<Uri> ->
            if (uris.isNotEmpty()) {
                // Limits the size warning to one per batch. For example, with three picked images
                // of which two are oversized, one toast is shown and only the third image is
                // copied.
                var sizeWarned = false

                val ok = mutableListOf<Uri>()
                uris.forEach { uri ->
                    if (isOverSize(uri)) {
                        if (!sizeWarned) {
                            sizeWarned = true
                            showSizeToast()
                        }
                    } else ok.add(uri)
                }


                // When every picked image is oversized, the listener is never called.
                if (ok.isNotEmpty()) {
                    // 拷贝到应用沙箱，避免依赖系统相册 URI / 解决跨进程权限问题
                    copyToSandboxThenCallback(ok)
                }
            }
        }

    // 单选图片：使用 Photo Picker
    private val pickSingleMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        activity.activityResultRegistry.register(
            KEY_PICK_SINGLE,
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {

            // An oversized single pick only produces the toast, and nothing is returned to the
            // listener.
            if (isOverSize(uri)) {
                showSizeToast()
                return@register
            }

                copyToSandboxThenCallback(listOf(uri))
            }
        }

    // 拍照输出的文件
    private var photoFile: File? = null

    // 拍照成功后回调 photoFile.absolutePath
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        activity.activityResultRegistry.register(
            KEY_CAMERA,
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // photoFile is set by startHighQualityCamera() before the camera is launched. On a
                // cancel or any other result code, the listener is not called.
                val f = photoFile
                if (f != null) {
                    listener(listOf(f.absolutePath))
                }
            }
        }

    /**
     * If permission is granted, the camera opens immediately. If it is denied, the settings dialog
     * is shown instead.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        activity.activityResultRegistry.register(
            KEY_CAMERA_PERMISSION,
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) startHighQualityCamera() else showPermissionDialog()
        }

    // 异步线程：用于复制大图到沙箱，避免阻塞主线程（否则会触发 Application Not Responding）
    private val copyExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Copy results are posted through this handler so the listener runs on the main thread.
     * onDestroy clears its queue, which drops any posts still pending.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Volatile because onDestroy writes it on the main thread while the copy task reads it on the
     * executor thread.
     */
    @Volatile
    private var destroyed: Boolean = false

    init {
        // 宿主 Activity 销毁时，关闭弹窗、注销 launcher 并取消未完成的异步任务
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // destroyed is set first so that a copy task already running sees it and skips posting
            // its result.
            override fun onDestroy(owner: LifecycleOwner) {
                destroyed = true
                dismissPup()
                permissionAskDialog?.dismiss()
                permissionDialog?.dismiss()
                // These launchers were registered without a lifecycle owner, so they must be
                // unregistered by hand here.
                pickMultipleMedia.unregister()
                pickSingleMedia.unregister()
                cameraLauncher.unregister()
                cameraPermissionLauncher.unregister()
                // shutdownNow interrupts a running copy. Any later execute() call throws
                // RejectedExecutionException, which copyToSandboxThenCallback catches.
                copyExecutor.shutdownNow()
                mainHandler.removeCallbacksAndMessages(null)
            }
        })
    }

    /**
     * When the camera permission is missing, an explanation dialog comes first, and only its allow
     * button starts the system permission request. When the permission is already held, the camera
     * opens directly.
     */
    private fun checkCameraPermission() {
        if (TedPermissionUtils.lacksPermissions(context, Manifest.permission.CAMERA)) {
            if (permissionAskDialog == null) {
                permissionAskDialog = ToastDialogV2.Builder()
                    .setContext(context)
                    .setBtnStatus(274)
                    .setContainsTitle(275)
                    .setTitle(context.getString(R.string.tv_permission_of_camera_title))
                    .setMessage(context.getString(R.string.tv_permission_of_camera_msg))
                    .setMainBtnText(context.getString(R.string.tv_allow))
                    .setSecondaryBtnText(context.getString(R.string.tv_deny))
                    .setSecondaryClickListener {
                        permissionAskDialog?.dismiss()
                    }
                    .setMainClickListener {
                        permissionAskDialog?.dismiss()
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }.create()
            }
            // The isShowing check keeps repeated taps from showing the same dialog twice.
            if (permissionAskDialog != null && permissionAskDialog?.isShowing == false) {
                permissionAskDialog?.show()
            }
        } else {
            startHighQualityCamera()
        }
    }

    /**
     * 把选中的图片复制到应用沙箱，再回调给上层，避免权限/相册 URI 失效问题。
     * 复制过程放到后台线程执行，避免主线程卡死。
     */
    private fun copyToSandboxThenCallback(uris: List<Uri>) {
        // Skips any work once the host is destroyed.
        if (destroyed) return
        // destroyed 需要在 IO 完成后再检查一次
        try {
            // URIs are copied one after another on the single worker thread. A URI whose copy
            // fails is dropped, and the remaining URIs are still delivered.
            copyExecutor.execute {
                val paths = mutableListOf<String>()
                uris.forEach { uri ->
                    val localPath = copyUriToSandbox(uri)
                    if (localPath != null) paths.add(localPath)
                }

                // Posts nothing if every copy failed. destroyed is checked here after the IO and
                // again inside the post, because the host may be destroyed during either gap.
                if (paths.isNotEmpty() && !destroyed) {
                    mainHandler.post {
                        if (!destroyed) {
                            listener(paths)
                        }
                    }
                }
            }
        } catch (e: RejectedExecutionException) {
            // executor 已被 shutdown（宿主销毁），直接忽略
        }
    }

    /**
     * 把相册 URI 复制成应用外部文件目录 Pictures 下的临时文件，返回本地文件路径，失败返回 null。
     */
    private fun copyUriToSandbox(uri: Uri): String? {
        // Returns the absolute path of the copy, or null on any exception.
        return try {
            val base = context.getExternalFilesDir(null)
            val dir = File(base, "Pictures")
            if (!dir.exists()) dir.mkdirs()

            val cr = context.contentResolver
            val type = cr.getType(uri)
            // The extension comes from the MIME type, for example image/png gives png. It falls
            // back to jpg when the type is null or unknown.
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: "jpg"
            // createTempFile adds a random part to the name, so repeated picks of the same image
            // never overwrite each other. Nothing here deletes these files later.
            val dst = File.createTempFile("PICKED_", ".$ext", dir)

            val input: InputStream? = cr.openInputStream(uri)
            // Removes the empty temp file when the source cannot be opened, so no zero-byte file
            // is left behind.
            if (input == null) {
                dst.delete()
                return null
            }

            // use() closes both streams even when copyTo throws.
            input.use { ins ->
                dst.outputStream().use { out ->
                    ins.copyTo(out)
                }
            }
            dst.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "复制图片到沙箱失败: $uri", e)
            null
        }
    }

    private fun getImageFileSize(uri: Uri): Long {
        return try {
            // Returns -1 when the file cannot be opened, its length is unknown or reading fails.
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                afd.length
            } ?: -1L
        } catch (e: Exception) {
            Log.e(TAG, "获取文件大小失败", e)
            -1L
        }
    }

    private fun isOverSize(uri: Uri): Boolean {
        val fileBytes = getImageFileSize(uri)
        // Integer division truncates the value. A 1,074,790,400-byte file is 1025 MB and counts as
        // oversized against the default 1024, while 1024.9 MB rounds down to 1024 and passes. An
        // unknown size of -1 becomes 0 MB, so an unreadable size is never treated as oversized.
        val fileMb = fileBytes / (1024 * 1024)
        return fileMb > maxSizeMb
    }

    private fun pickFromAlbum() {
        // With more than one slot left, the multiple picker is capped at remainCount. With exactly
        // one slot left, the single picker is used.
        if (remainCount > 1) {
            pickMultipleMedia.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .setMaxItems(remainCount)
                    .build()
            )
        } else {
            pickSingleMedia.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }
    }

    /**
     * Shown after a camera permission denial. Its main button opens the app's permission settings
     * through XXPermissions.
     */
    private fun showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(274)
                .setContainsTitle(277)
                .setMessage(context.getString(R.string.tv_you_have_close_photo_permission))
                .setMainBtnText(context.getString(R.string.tv_go_open))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel_null))
                .setSecondaryClickListener { permissionDialog?.dismiss() }
                .setMainClickListener { // 跳去系统设置
                    permissionDialog?.dismiss()
                    XXPermissions.startPermissionActivity(context)
                }.create()
        }
        if (permissionDialog != null && permissionDialog?.isShowing == false) {
            permissionDialog?.show()
        }
    }

    private fun showSizeToast() {
    }

    /**
     * 高质量拍照：CameraUtils 创建文件 + FileProvider 输出 URI，调用系统相机
     */
    private fun startHighQualityCamera() {
        // The output file is created and stored in photoFile before launch, so the result callback
        // can report its path.
        try {
            val file = CameraUtils.createHighQualityPhotoFile(context)
            photoFile = file
            // The authority string must match the FileProvider authority declared for this
            // package, or getUriForFile throws and the toast below is shown.
            val uri = androidx.core.content.FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                file
            )
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            // EXTRA_OUTPUT tells the camera app to write the full-size image into the prepared
            // file instead of returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            // 1024 * 1024 * 9 = 9,437,184 bytes, passed as a size hint to the camera app.
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 9)
            cameraLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            android.widget.Toast.makeText(context, "创建照片文件失败：${e.message}", android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The reference is cleared even when the popup was not showing, so isShowing() reports false
     * afterwards.
     */
    fun dismissPup() {
        if (optionPopupWindow != null && true == optionPopupWindow?.isShowing) {
            optionPopupWindow?.dismiss()
        }
        optionPopupWindow = null
    }

    fun isShowing(): Boolean = optionPopupWindow != null && true == optionPopupWindow?.isShowing

    /** 显示选择弹窗：remainCount 为本次最多可选的图片数量 */
    fun show(view: View?, remainCount: Int = maxCount) {
        // The value is clamped into 1..maxCount. For example, 0 becomes 1 and 12 becomes 9 with
        // the default maxCount. coerceIn throws if maxCount is below 1.
        this.remainCount = remainCount.coerceIn(1, maxCount)

        // The type strings PHOTOS and CAMERA must match the branches in itemClick below.
        val ls = arrayListOf(
            PhotoEntity(context.getString(R.string.tv_select_from_photos), "PHOTOS"),
            PhotoEntity(context.getString(R.string.tv_select_from_camera), "CAMERA")
        )
        // Each call builds a new popup and replaces any reference held before.
        optionPopupWindow = PhotoSelectPopup(context, ls, object : PhotoItemClickListener {
            override fun itemClick(type: String) {
                when (type) {
                    "PHOTOS" -> pickFromAlbum()
                    "CAMERA" -> checkCameraPermission()
                }
                // The option popup is closed after the picker or permission flow has been started.
                dismissPup()
            }

            // When the popup closes itself, this clears the reference so isShowing() stays
            // accurate.
            override fun dismiss() {
                optionPopupWindow = null
            }
        })
        if (optionPopupWindow != null && false == optionPopupWindow?.isShowing) {
            optionPopupWindow?.showPopupWindow(view)
        }
    }
}
