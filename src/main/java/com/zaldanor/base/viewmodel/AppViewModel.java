package com.zaldanor.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode;

import java.util.Locale;

import signin.SignIn;

/** The app-wide state: the user's VIP info, the signed-in user, the language. */
public final class AppViewModel {
    public static final AppViewModel instance = new AppViewModel();

    /** VIP state; set by the payment code when a purchase or restore goes through. */
    public static final class VipInfo {
        public final boolean isVip;

        public VipInfo(boolean isVip) {
            this.isVip = isVip;
        }
    }

    private final MutableLiveData<VipInfo> vipInfo = new MutableLiveData<>(new VipInfo(false));
    private final MutableLiveData<Object> user = new MutableLiveData<>(SignIn.currentUser());

    private AppViewModel() {
    }

    public static AppViewModel getInstance() {
        return instance;
    }

    public static boolean isVip() {
        VipInfo info = instance.vipInfo.getValue();
        return info != null && info.isVip;
    }

    public LiveData<VipInfo> getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(VipInfo info) {
        vipInfo.postValue(info);
    }

    public LiveData<Object> getUser() {
        return user;
    }

    /** The language of the app's current locale, when generation supports it. */
    public LanguageCode getLanguageCode() {
        String language = Locale.getDefault().getLanguage();
        for (LanguageCode code : LanguageCode.values()) {
            if (code.getValue().equals(language)) return code;
        }
        return null;
    }
}
