/*
 * Runs a sign-up screen: on init it loads area data, then records the chosen province, city and
 * district, sends an SMS code with a countdown, and submits the registration followed by a video
 * upload. All work runs in viewModelScope and reaches the UI through setState, showMsg and
 * setViewResult. submit reads provinceId, cityId and areaId from state, so selectCity has to run
 * first for them to be set. uploadVideo turns the callback-based VOD client into a suspend call
 * returning true or false, and checkSignup then reports that outcome with the returned videoId.
 */
package com.mellaza.gjyyw.mengbao

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.velbelix.gjyunyingw.base.BaseApp
import com.velbelix.gjyunyingw.model.AreaBean
import com.velbelix.gjyunyingw.model.CityBean
import com.velbelix.gjyunyingw.model.ProvinceBean
import com.mellaza.gjyyw.api.AuthAndAddress
import com.mellaza.gjyyw.api.activeService
import com.mellaza.gjyyw.api.safeCall
import com.mellaza.gjyyw.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MengbaoSignupViewModel : BaseViewModel<SignupViewState>(SignupViewState()) {
    override fun onInit(bundle: Bundle?) {
        viewModelScope.launch {
            setState { copy(showLoading = true, loadingText = "正在加载数据") }
            val call = safeCall { activeService.getArea() }
            val result = call()
            // areaInfo becomes null when the call yields no result.
            setState { copy(showLoading = false, areaInfo = result?.entity) }
        }
    }

    fun selectCity(province: ProvinceBean, city: CityBean, district: AreaBean) {
        // Names are joined with no separator, so "Guangdong", "Shenzhen" and "Nanshan" become
        // "GuangdongShenzhenNanshan".
        val address = province.name + city.name + district.name
        setState {
            copy(
                addressLine1 = address, provinceId = province.id,
                cityId = city.id, areaId = district.id
            )
        }
    }

    fun getCode(phone: String) {
        viewModelScope.launch {
            try {
                val result = activeService.sendMobileCode(phone, 1)
                if (!result.isSuccess) {
                    showMsg(result.message)
                    return@launch
                }
                showMsg("验证码已发送")
                // Emits 60 states, "60秒" down to "1秒", one per second, so the button stays in
                // countdown for about a minute before isCountDown is cleared.
                for (i in 60 downTo 1) {
                    setState { copy(isCountDown = true, countDownTime = "${i}秒") }
                    delay(1000)
                }
                setState { copy(isCountDown = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                showMsg("获取验证码失败")
            }
        }
    }

    fun selectVideo(filePath: String) {
        setState { copy(filePath = filePath) }
    }

    /**
     * Uploads the filePath argument; the filePath kept in state by selectVideo is not read here.
     */
    fun submit(nickname: String, phone: String, phoneCode: String, addressLine2: String, filePath: String) {
        viewModelScope.launch {
            setState { copy(showLoading = true, loadingText = "正在报名..") }
            // Wrapped in run so return@run after any failed step still reaches the line that
            // clears showLoading.
            run {
                try {
                    //提交报名信息
                    val result = activeService.signup(
                        nickname, phone, phoneCode, state.provinceId,
                        state.cityId, state.areaId, addressLine2
                    )
                    // The flow stops if registration fails, so no upload credentials are requested
                    // for a rejected sign-up.
                    if (!result.isSuccess) {
                        showMsg(result.message)
                        return@run
                    }

                    //获取阿里云视频上传凭证和地址
                    val fileName = filePath.substringAfterLast("/")
                    val authResult = activeService.getAuthAndAddress(fileName, "萌宝$fileName")
                    if (!authResult.isSuccess) {
                        showMsg(authResult.message)
                        return@run
                    }
                    //上传视频
                    val isSuccess = uploadVideo(authResult.entity, filePath)
                    val vid = authResult.entity.videoId

                    // checkSignup gets 1 after a successful upload and 2 after a failed one, with
                    // the same videoId; its result is not inspected.
                    if (isSuccess) {
                        activeService.checkSignup(1, phone, vid)
                        showMsg("报名成功")
                        setViewResult(true)
                    } else {
                        activeService.checkSignup(2, phone, vid)
                        showMsg("上传视频失败")
                    }
                } catch (e: CancellationException) {
                    // Rethrown so cancellation is not reported as a server error.
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    showMsg("服务器错误,请稍后重试")
                }
            }
            setState { copy(showLoading = false) }
        }
    }

    /**
     * Each of the success, failure and token-refresh paths resumes the captured continuation;
     * resuming the same continuation a second time would throw IllegalStateException.
     */
    private suspend fun uploadVideo(authAndAddress: AuthAndAddress, filePath: String) = suspendCoroutine<Boolean> {
        val vodInfo = VodInfo()
        vodInfo.title = "萌宝" + filePath.substringAfterLast("/")
        vodInfo.desc = "萌宝活动报名视频"
        // A new upload client is built for each call, so no uploader state carries over between
        // submissions.
        val uploader = VODUploadClientImpl(BaseApp.getInstance());
        uploader.init(object : VODUploadCallback() {
            override fun onUploadSucceed(info: UploadFileInfo) {
                Timber.d("onUploadSucceed")
                it.resume(true)
            }

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {
                // Credentials are applied per file when the upload starts, since the file only
                // exists in the client after addFile.
                uploader.setUploadAuthAndAddress(
                    uploadFileInfo, authAndAddress.uploadAuth,
                    authAndAddress.uploadAddress
                );
            }

            override fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
                Timber.d("onUploadProgress")
            }

            override fun onUploadFailed(info: UploadFileInfo?, code: String?, message: String?) {
                Timber.d("onUploadFailed")
                it.resume(false)
            }

            // Fetches new credentials for the same videoId with a blocking execute() and resumes
            // with the new upload auth; if the request throws or returns no entity, the upload is
            // reported as failed.
            override fun onUploadTokenExpired() {
                Timber.d("onUploadTokenExpired")
                try {
                    // execute() is a synchronous Retrofit call, so it blocks whichever thread runs
                    // this callback until the refresh completes.
                    val result = activeService.refreshAuthAndAddress(authAndAddress.videoId).execute().body()
                    val entity = result?.entity
                    if (entity != null) {
                        uploader.resumeWithAuth(entity.uploadAuth)
                    } else {
                        it.resume(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.resume(false)
                }
            }
        })
        // The file must be queued before start(), which triggers onUploadStarted and the rest of
        // the callbacks.
        uploader.addFile(filePath, vodInfo)
        uploader.start()
    }
}
