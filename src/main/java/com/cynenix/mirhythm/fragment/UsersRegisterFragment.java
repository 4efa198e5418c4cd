/*
 * Shows a dialog that sets a password for a phone number in one of three modes chosen by fragment
 * arguments: registering, changing a known password, or resetting a forgotten one. A submit click
 * locks the inputs and validates them. It then builds a ChangePasswordRequest tagged "1", "2" or
 * "3" for the mode and sends it on a new thread to the "user_register" service operation. The XML
 * reply is parsed on the main thread, and its result code picks a toast, a snackbar or dismissal;
 * every result and every error unlocks the inputs again.
 */
package com.cynenix.mirhythm.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.soap.client.AccountService;
import com.cynenix.mirhythm.soap.xml.ChangePasswordRequest;
import com.cynenix.mirhythm.soap.client.XmlObjectParser;
import com.cynenix.mirhythm.bean.WSResponseBean;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.RsaCipher;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.util.ScreenUtils2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Register a new user in server, and alter user password in server
 * 用户注册和密码修改
 *
 */

public class UsersRegisterFragment extends DialogFragment {
    /**
     * Handles the submit button. Inputs are locked before validation so a second tap cannot start
     * a second request. If validation fails they are unlocked at once; otherwise they stay locked
     * until the reply or an error arrives.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            disableInputs();
            if (validateInput()) {
                oldPasswordLayout.setError(null);
                newPasswordLayout.setError(null);
                confirmPasswordLayout.setError(null);
                // The confirm field is read as the new password, since validateInput has already
                // checked that it equals the new-password field.
                String newPassword = confirmPasswordEdit.getText().toString();
                String oldPassword = oldPasswordEdit.getText().toString();
                if (isRegister) {//注册
                    // Register and forgot-password modes have no old password, so the new password
                    // fills both password slots; only change-password mode sends the real old
                    // password.
                    registerRequest = new ChangePasswordRequest(phone, newPassword, newPassword, "1");
                } else if (isEditPassword) {//修改
                    registerRequest = new ChangePasswordRequest(phone, oldPassword, newPassword, "2");
                } else {//忘记密码
                    registerRequest = new ChangePasswordRequest(phone, newPassword, newPassword, "3");
                }
                submitRequest();
            } else {
                enableInputs();
            }
        }
    };
    /**
     * With neither mode flag set, the dialog runs in forgot-password mode.
     */
    private boolean isRegister;//是否是注册
    private boolean isEditPassword;//是否是用户修改密码
    private Context context;//用户注册所在activity
    private Toolbar toolbar;
    private TextInputLayout newPasswordLayout;//显示新密码提示信息的控件
    private TextInputLayout confirmPasswordLayout;//显示确认密码提示信息的控件
    private EditText newPasswordEdit;//新密码输入控件
    private EditText confirmPasswordEdit;//密码确认输入框控件
    /**
     * Built fresh on each valid click and read later on the worker thread inside submitRequest.
     */
    private ChangePasswordRequest registerRequest;//将用户信息向后台发送的对象
    private ScreenUtils2 dialogHelper;
    private ProgressBar bar;
    private Button submitButton;
    private TextInputLayout oldPasswordLayout;//旧密码输入框
    private EditText oldPasswordEdit;//旧密码
    private String phone;//用户手机号

    public UsersRegisterFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Used by ScreenUtils2 in onCreate and for toasts; onAttach runs before onCreate, so it is
        // set by then.
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        dialogHelper = new ScreenUtils2(context);
    }

    /**
     * Arguments must be set before the fragment is created; without them getArguments returns null
     * and the first getBoolean throws. Missing flags default to false and a missing phone gives
     * null.
     */
    private void readArguments() {
        Bundle arg = getArguments();
        isRegister = arg.getBoolean("login_registe", false);
        isEditPassword = arg.getBoolean("edit_password", false);
        phone = arg.getString("phone");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before the window content is set, which is why it
        // is called at the start of onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.user_register_and_alter, container, false);
        oldPasswordLayout = view.findViewById(R.id.user_register_old_psw_til);
        newPasswordLayout = view.findViewById(R.id.user_register_psw_til);//新密码的TextInputLayout
        confirmPasswordLayout = view.findViewById(R.id.user_register_confirm_psw_til);//确认密码的TextInputLayout

        // The EditTexts come from their TextInputLayouts, so error texts set on the layouts appear
        // under these fields.
        newPasswordEdit = newPasswordLayout.getEditText();//新密码输入控件
        confirmPasswordEdit = confirmPasswordLayout.getEditText();//确认密码输入控件
        oldPasswordEdit = oldPasswordLayout.getEditText();//旧密码输入控件

        submitButton = view.findViewById(R.id.user_register_ok);//提交按钮
        bar = view.findViewById(R.id.registe_progress_bar);
        toolbar = view.findViewById(R.id.user_register_alter_toolbar);
        bindFocusListener();
        submitButton.setText(getString(R.string.login_modify_psw));
        // Change-password mode is checked first here, so the old-password field shows whenever
        // isEditPassword is true.
        if (isEditPassword) {//修改密码
            oldPasswordLayout.setVisibility(View.VISIBLE);
            toolbar.setTitle(getString(R.string.account_infos_editpsw_title));
        } else {//没有修改密码,就是用于注册或者忘记密码
            oldPasswordLayout.setVisibility(View.GONE);
            if (isRegister) {
                toolbar.setTitle(getString(R.string.account_infos_register_title));
                submitButton.setText(getString(R.string.login_register_user));
            } else {
                toolbar.setTitle(getString(R.string.account_infos_forget_title));
                submitButton.setText(getString(R.string.login_modify_psw));
            }
        }

        return view;
    }

    private void bindFocusListener() {
        submitButton.setOnClickListener(clickListener);
        newPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The six-character check only shows an error on focus loss; whether the request
                // is sent is decided by validateInput alone.
                if (!hasFocus) {//失去焦点时验证密码
                    if (newPasswordEdit.length() < 6) {
                        newPasswordLayout.setError(getString(R.string.user_regist_error_minlen));
                    } else {
                        newPasswordLayout.setError(null);
                    }
                }
            }
        });
    }

    /**
     * Sends registerRequest and routes the reply; it must only be called after the click handler
     * has built registerRequest and locked the inputs.
     */
    private void submitRequest() {
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onNext(String str) {
                parseResponse(str);
            }

            @Override
            public void onCompleted() {
                Log.d("Test", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Only timeouts get a visible message; every other failure, including parse errors
                // passed from parseResponse, just unlocks the inputs.
                if (e instanceof TimeoutException) {
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.connect_net_timeout));
                }
                enableInputs();
            }

            // Only the first parsed WSResponseBean is used; an empty list makes get(0) throw,
            // which is caught and handled like a network error.
            public void parseResponse(String str) {
                XmlObjectParser<WSResponseBean> responseParser = new XmlObjectParser<>(WSResponseBean.class);
                try {
                    List<WSResponseBean> beans = responseParser.parseByRootTag(str);
                    WSResponseBean responseBean = beans.get(0);
                    onRegisterResult(responseBean.getCode());
                } catch (Exception e) {
                    onError(e);
                }
            }
        };
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Runs on the new thread from subscribeOn, so the blocking service call stays off
                // the main thread.
                AccountService service = new AccountService(getActivity());
                Map<String, String> props = new LinkedHashMap<>();
                try {
                    // The key is the current time, formatted with DateUtil.datetimePattern and
                    // encrypted with the RSA public key; LinkedHashMap keeps key ahead of xml in
                    // insertion order.
                    props.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
                    props.put("xml", registerRequest.toXml());
                    // The same operation name serves all three modes; the mode travels inside the
                    // request XML.
                    String res = (String) service.callService(props, "user_register");
                    subscriber.onNext(res);
                } catch (InterruptedException e) {
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    subscriber.onError(e);
                } catch (TimeoutException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
        // Blank responses are turned into an error before reaching the subscriber, so they are never parsed.
        // Parsing and the UI updates happen on the main thread.
        observable.filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                if (StringUtils2.isBlank(s)) {
                    throw new IllegalStateException("Blank response");
                }
                return true;
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 验证输入的旧密码，新密码和确认密码正确
     *
     * @return 输入是否有效
     */
    private boolean validateInput() {
        // The old password is required only in change-password mode; in the other modes its field
        // is hidden and ignored.
        if (isEditPassword && StringUtils2.isBlank(oldPasswordEdit.getText().toString())) {
            oldPasswordLayout.setError(getString(R.string.user_regist_error_oldpsd));
            return false;
        }
        // Example: "abc123" and "abc124" set the mismatch error and fall through to false. Two
        // equal non-blank strings return true whatever their length.
        if (newPasswordEdit != null && confirmPasswordEdit != null) {
            String password = newPasswordEdit.getText().toString();
            String confirm = confirmPasswordEdit.getText().toString();

            if (StringUtils2.isBlank(password)) {
                newPasswordLayout.setError(getString(R.string.user_regist_error_minlen));
                return false;
            }
            if (!password.equals(confirm)) {
                confirmPasswordLayout.setError(getString(R.string.user_regist_error_differ));
            } else
                return true;

        }
        return false;
    }

    /**
     * Shows the progress bar and blocks back and outside cancel while a request is pending.
     */
    private void disableInputs() {
        newPasswordEdit.setEnabled(false);
        confirmPasswordEdit.setEnabled(false);
        submitButton.setEnabled(false);
        bar.setVisibility(View.VISIBLE);
        getDialog().setCancelable(false);
    }

    private void enableInputs() {
        newPasswordEdit.setEnabled(true);
        confirmPasswordEdit.setEnabled(true);
        submitButton.setEnabled(true);
        bar.setVisibility(View.GONE);
        getDialog().setCancelable(true);
    }

    /**
     * Unlocks the inputs first, then acts on the server code. Codes 0, 2 and 4 show a toast and
     * close the dialog; 1 and 3 show a snackbar and keep it open for another try; any other code
     * changes nothing more.
     */
    private void onRegisterResult(int result) {
        enableInputs();
        switch (result) {
            case 0://用户名或密码修改成功
                // Change-password and forgot-password modes both switch to the modified message;
                // only register mode keeps the registration one.
                int stringId = R.string.user_regist_successful;
                if (!isRegister) {
                    if (isEditPassword) {
                        // In change-password mode the caller must have set a target fragment. It
                        // receives request code 1 and Activity.RESULT_OK.
                        getTargetFragment().onActivityResult(1, Activity.RESULT_OK, null);
                    }
                    stringId = R.string.user_modify_successful;
                }
                EcgFileUtil.showToast(context, getResources().getString(stringId), Toast.LENGTH_SHORT, Gravity.CENTER);
                this.dismiss();
                break;
            case 1://服务器验证失败,服务器配置是否正确
                EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_ws_key_wrong));
                break;
            case 2://手机号已注册
                EcgFileUtil.showToast(context, getResources().getString(R.string.user_regist_already), Toast.LENGTH_SHORT, Gravity.CENTER);
                this.dismiss();
                break;
            case 3://服务器端出错
                EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_ws_unknown));
                break;
            case 4://该手机号在服务器没有注册
                EcgFileUtil.showToast(context, getResources().getString(R.string.login_unregist_account), Toast.LENGTH_SHORT, Gravity.CENTER);
                this.dismiss();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        dialogHelper.setDialogWidth(getDialog());
        getDialog().setCanceledOnTouchOutside(true);
    }
}
