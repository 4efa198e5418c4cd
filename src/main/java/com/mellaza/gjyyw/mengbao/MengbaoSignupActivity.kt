/*
 * Collects a signup entry (name, phone, SMS code, picked region, street address and one video) and
 * passes it to MengbaoSignupViewModel. Clicks, picker results and recorder results go into view
 * model calls: getCode, selectCity, selectVideo and submit. The view model reports back through
 * three observers. State is redrawn by render, messages become toasts, and a view result opens the
 * success screen and closes this one. The video comes from a recorder that is launched only after
 * runtime permissions are granted. It returns through onActivityResult under REQUEST_RECORD.
 */
package com.mellaza.gjyyw.mengbao

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam
import com.aliyun.svideo.snap.record.AliyunVideoRecorder
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.RuntimePermission
import com.github.florent37.runtimepermission.callbacks.PermissionListener
import com.velbelix.gjyunyingw.databinding.MengbaoSignupActivityBinding
import com.velbelix.gjyunyingw.model.AreaBean
import com.velbelix.gjyunyingw.model.CityBean
import com.velbelix.gjyunyingw.model.ProvinceBean
import com.velbelix.gjyunyingw.utils.PickerContract
import com.velbelix.gjyunyingw.utils.PickerUtils
import com.velbelix.gjyunyingw.utils.ToastUtils
import com.velbelix.gjyunyingw.utils.ViewAnimationUtils
import com.velbelix.gjyunyingw.widgets.RxToast
import com.mellaza.gjyyw.base.BaseActivity
import com.mellaza.gjyyw.base.Navigator
import com.mellaza.gjyyw.common.widget.Titlebar
import com.mellaza.gjyyw.utils.ImageLoader
import com.mellaza.gjyyw.utils.setOnSingleClickListener

class MengbaoSignupActivity: BaseActivity(), PickerContract.IAddressPicker {
    /**
     * Length cap in seconds. It is used twice: as the recorder's maximum in milliseconds (60 *
     * 1000 = 60000) and to reject cropped videos longer than that.
     */
    private val maxDurationSecond = 60
    /**
     * Marks recorder results in onActivityResult; results with any other request code go to super.
     */
    private val REQUEST_RECORD = 2001
    private val binding by lazy { MengbaoSignupActivityBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this).get(MengbaoSignupViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        setContentView(view)
        findViewById<Titlebar>(com.telnonia.R.id.title_bar).also {
            it.setLeftActionAsBack(this)
            it.setTitle("报名")
        }

        binding.btnUpload.setOnSingleClickListener {
            startRecorder()
        }

        // Only an empty phone number is blocked here; the text is trimmed but no format check is
        // made.
        binding.btnGetCode.setOnSingleClickListener {
            ViewAnimationUtils.buttonAn(this, it)
            val phoneText = binding.phoneText.text.toString().trim()
            if (TextUtils.isEmpty(phoneText)) {
                ToastUtils.showShort("请输入手机号")
                return@setOnSingleClickListener
            }
            viewModel.getCode(phoneText)
        }

        binding.btnSubmit.setOnSingleClickListener {
            ViewAnimationUtils.buttonAn(this, it)
            validFormAndSubmit()
        }

        binding.addressLine1.setOnSingleClickListener {
            // While areaInfo in state is null, the click does nothing. The picked address comes
            // back through onAddressPicked, because this activity is passed as the listener.
            viewModel.state.areaInfo?.also {
                PickerUtils.initAddressPicker(
                    activity,
                    it,
                    com.velbelix.gjyunyingw.R.id.h_open_city,
                    3,
                    "报名城市",
                    this,
                    false
                )
            }
        }

        // The observers follow this activity's lifecycle; setup receives the launching intent's
        // extras, which may be null.
        viewModel.let {
            it.observeMessage(this) {
                ToastUtils.showShort(it)
            }
            it.observeState(this) {
                render(it)
            }
            it.observeViewResult(this) {
                // Finishing after opening the success screen keeps Back from returning to a form
                // that was already submitted.
                Navigator.toActivity(this, "mengbao/signupSuccess")
                finish()
            }
            it.setup(intent.extras)
        }
    }

    /**
     * Fields are checked in screen order, and the method stops at the first empty one with a
     * toast. For example, with name and phone filled but no code, only the code prompt appears.
     * The addressLine1 text only proves that a region was picked; it is not passed to submit.
     */
    private fun validFormAndSubmit() {
        val nicknameText = binding.nickname.text.toString().trim()
        if (TextUtils.isEmpty(nicknameText)) {
            ToastUtils.showShort("请输入您的姓名")
            return
        }
        val phoneText = binding.phoneText.text.toString().trim()
        if (TextUtils.isEmpty(phoneText)) {
            ToastUtils.showShort("请输入您的手机号")
            return
        }
        val codeText = binding.codeText.text.toString().trim()
        if (TextUtils.isEmpty(codeText)) {
            ToastUtils.showShort("请输入您的手机验证码")
            return
        }
        val addressLine1Text = binding.addressLine1.text.toString().trim()
        if (TextUtils.isEmpty(addressLine1Text)) {
            ToastUtils.showShort("请选择地址")
            return
        }
        val addressLine2Text = binding.addressLine2.text.toString().trim()
        if (TextUtils.isEmpty(addressLine2Text)) {
            ToastUtils.showShort("请输入详细地址")
            return
        }
        val filePath = viewModel.state.filePath
        if (filePath == null) {
            ToastUtils.showShort("请选择要上传的参赛作品")
            return
        }
        viewModel.submit(nicknameText, phoneText, codeText, addressLine2Text, filePath)
    }

    /**
     * Every widget is set from viewState on each call, so whatever is not held in state is
     * overwritten on the next emission.
     */
    private fun render(viewState: SignupViewState) {
        if (viewState.showLoading) {
            loading.setLoadingText(viewState.loadingText)
            loading.show()
        } else {
            loading.cancel()
        }
        // With a file, the upload button shows the video's thumbnail and the hint mark is hidden.
        // Without one, the image is cleared and the mark is shown again.
        if (viewState.filePath != null) {
            ImageLoader.loadVideoThumbnail(binding.btnUpload, viewState.filePath)
            binding.uploadMark.visibility = View.GONE
        } else {
            binding.btnUpload.setImageDrawable(null)
            binding.uploadMark.visibility = View.VISIBLE
        }
        // This field is filled only from state, so its text always reflects the last value the
        // view model produced.
        binding.addressLine1.setText(viewState.addressLine1)
        // During a countdown the button is disabled and shows countDownTime, so no new code can be
        // requested until the countdown ends.
        binding.btnGetCode.isEnabled = !viewState.isCountDown
        if (viewState.isCountDown) {
            binding.btnGetCode.text = viewState.countDownTime
        } else {
            binding.btnGetCode.text = "获取手机验证码"
        }
    }

    /**
     * Camera, microphone and storage permissions are requested together. The recorder is launched
     * only from onAccepted, and onDenied shows an error toast.
     */
    private fun startRecorder() {
        val activity = this
        val builder =
            RuntimePermission.askPermission(
                activity,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        builder.ask(object : PermissionListener {
            override fun onAccepted(permissionResult: PermissionResult, accepted: List<String>) {
                // The recorder gets a minimum of 0 ms and a maximum of 1000 * 60 = 60000 ms.
                val recordParam =
                    AliyunSnapVideoParam.Builder()
                        .setRatioMode(2) //设置视频的最大录制时长(ms),
                        .setMaxDuration(1000 * maxDurationSecond) //设置视频的最小录制时长(ms),
                        .setMinDuration(0)
                        .build()
                AliyunVideoRecorder.startRecordForResult(activity, REQUEST_RECORD, recordParam)
            }

            override fun onDenied(permissionResult: PermissionResult, denied: List<String>, foreverDenied: List<String>) {
                RxToast.error("权限授权失败")
            }
        })

    }

    /**
     * Only RESULT_OK with non-null data is handled. A cancelled recording, or a result_type that
     * is missing (read as 0) or unknown, leaves the state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (REQUEST_RECORD == requestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        val type = data.getIntExtra("result_type", 0)
                        when (type) {
                            // cropped video
                            4001 -> {
                                val file = data.getStringExtra("crop_path")
                                val duration = data.getLongExtra("duration", 0)
                                // Both sides are in milliseconds. 61000 is rejected with a toast,
                                // while 60000 is accepted. A missing duration reads as 0 and
                                // passes.
                                if (duration > maxDurationSecond * 1000) {
                                    ToastUtils.showShort("视频不能超过${maxDurationSecond}秒")
                                } else {
                                    viewModel.selectVideo(file!!)
                                }
                            }
                            // recorded video
                            4002 -> {
                                // Recorded videos skip the length check here, because the recorder
                                // was already given the same 60000 ms cap.
                                val file = data.getStringExtra("output_path")
                                viewModel.selectVideo(file!!)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only the three beans are forwarded; the picker's type argument is not used.
     */
    override fun onAddressPicked(provinceBean: ProvinceBean, cityBean: CityBean, areaBean: AreaBean, type: Int) {
        viewModel.selectCity(provinceBean, cityBean, areaBean)
    }
}
