/*
 * Uploads a local file to an S3 bucket and reports progress, success with the object's URL, or
 * failure to an AwsUpLoadListener. The constructor reads the bucket and region from stored app
 * info and builds the S3 client and TransferUtility only when both are present. If they are
 * missing, transfer stays null and upDate answers with initFailed instead of uploading. upDate
 * keeps the observer of the upload it starts so that cancel can stop it, and the transfer
 * callbacks share isFailed so that progress stops being forwarded after an error.
 */
package com.rennevio.utils.aws

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.rennevio.ui.application.ApeApplication
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.branelix.api.ApiEndpoints
import com.branelix.base.ApeuniInfo
import com.branelix.util.sp.SPUtils
import java.io.File

class AWSS3Utils(val context: Context, val listener: AwsUpLoadListener) {

    private var observer: TransferObserver? = null
    private var transfer: TransferUtility? = null
    private var s3Client: AmazonS3Client? = null

    private var bucket: String? = null
    private var region: String? = null

    /**
     * Reset at the start of each upload and on completion; set by onError, FAILED and
     * WAITING_FOR_NETWORK, and while set, progress is not passed to listener.
     */
    private var isFailed = false
    private var appInfo: ApeuniInfo? = null

    /**
     * Used only in the public URL built when no endpoint override is set.
     */
    private var domain = "amazonaws.com"
    private var config:ClientConfiguration? = null

    init {
        appInfo = SPUtils.getApeInfo(context)

        // If the app info, its bucket or its region is null, no client fields are set, so transfer
        // stays null and every upDate with a path calls initFailed.
        appInfo?.let { info ->
            info.bucket?.let { it2 ->
                info.region?.let { it3 ->
                    bucket = info.bucket
                    region = info.region
                    domain = "amazonaws.com"
                    // Obtained before the TransferUtility is built, so the network-loss handler
                    // already exists when transfers run.
                    TransferNetworkLossHandler.getInstance(context)

                    val awsCredentials: AWSCredentials = object : AWSCredentials {
                        override fun getAWSAccessKeyId(): String = ApeApplication.ACCESS_KEY_ID_EN
                        override fun getAWSSecretKey(): String = ApeApplication.SECRET_ACCESS_KEY_EN
                    }

                    s3Client = AmazonS3Client(awsCredentials, Region.getRegion(region))
                    // acceleration is a string; only the exact value "true" turns accelerate mode
                    // on, and null or any other text leaves it off.
                    if("true" == info.acceleration){
                        s3Client?.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build()) // 可选支持加速加速
                    }
                    // A set endpoint replaces the region's S3 host; buckets are then addressed by path.
                    if (!TextUtils.isEmpty(ApiEndpoints.s3EndpointOverride)) {
                        s3Client?.setEndpoint(ApiEndpoints.s3EndpointOverride)
                        s3Client?.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
                    }

                    transfer = TransferUtility.builder().s3Client(s3Client).context(context).build()
                }
            }
        }
    }




    /**
     * Cancels only the upload whose observer was stored last; before any upDate it does nothing.
     */
    fun cancel(){
        observer?.let {
            transfer?.cancel(it.getId())
        }
    }

    /**
     * A null or empty path returns with no callback at all; fileName is used both as the object
     * key and as the last segment of the reported URL.
     */
    fun upDate(path: String?, fileName: String){

        if (!TextUtils.isEmpty(path)) {
            if(null == transfer){
                listener?.initFailed()
                return
            }

            val awsUpLoad = File(path)

            isFailed = false
            // Overwrites the previous observer, so cancel no longer reaches an earlier upload.
            observer = transfer?.upload(bucket,fileName, awsUpLoad)
            observer?.let {
                it.setTransferListener(object : TransferListener {
                    override fun onError(id: Int, e: Exception?) {
                        Log.e("AWSS3Utils", "File upload error: ${e?.message}")
                        isFailed = true
                        listener.failed(e)
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                        Log.e("AWSS3Utils", "Progress: $bytesCurrent / $bytesTotal")
                        if (!isFailed) {
                            listener.progress(bytesCurrent, bytesTotal)
                        }

                    }
                    override fun onStateChanged(id: Int, state: TransferState) {
                        if (TransferState.COMPLETED == state) {
                            isFailed = false
                            // 上传成功
                            val urlPath = if (TextUtils.isEmpty(ApiEndpoints.s3EndpointOverride)) "https://$bucket.s3.$region.$domain/$fileName"
                                else "${ApiEndpoints.s3EndpointOverride.trimEnd('/')}/$bucket/$fileName"
                            listener.success(urlPath)
                            // Detaching after a terminal state stops any later callbacks for this
                            // transfer from reaching listener.
                            it.cleanTransferListener()
                        }else if(TransferState.FAILED == state){
                            isFailed = true
                            // FAILED passes an Exception that has no message or cause.
                            listener.failed(Exception())
                            it.cleanTransferListener()
                        }else if(TransferState.WAITING_FOR_NETWORK == state){
                            // Losing the network is reported to listener as a failure, the same as
                            // FAILED, and the transfer is cancelled so that it does not resume later.
                            isFailed = true
                            listener.failed(Exception("网络异常"))
                            it.cleanTransferListener()
                            transfer?.cancel(id)
                        }
                    }
                })
            }
        }

    }
}
