/*
 * Declares the typed binding for the new_main_activity layout. It holds final references to
 * fifteen views from that layout, plus two bindable view-model slots, one for billing and one for
 * subscription status. Callers get an instance through the static inflate or bind factories. Each
 * factory passes the layout resource id on to ViewDataBinding's inflateInternal or bind. The
 * concrete subclass supplies the views to the constructor and implements the two setters. The view
 * fields never change after construction, so activity code can read them directly to attach
 * listeners or update text.
 */
package com.fenroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.fenroria.vpn.R;
import com.fenroria.vpn.newAct.BillingViewModel;
import com.fenroria.vpn.newAct.SubscriptionStatusViewModel;

public abstract class NewMainActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adPlaceHolderFrameLayout;

    @NonNull
    public final AdView adViewmain;

    @NonNull
    public final ImageView connectBtn;

    @NonNull
    public final ProgressBar connectionProgress;

    @NonNull
    public final TextView connectionState;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final ImageView imagepurc;

    @NonNull
    public final ImageView imgRateUs;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final LinearLayout laySelectServer;

    @NonNull
    public final LinearLayout llAds;

    @NonNull
    public final TextView tvCounty;

    @NonNull
    public final TextView tvDownloadSpeed;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final TextView tvUploadSpeed;

    /**
     * The field is protected so that the subclass setter can write it. The getter returns it as
     * is, which means null until setBillingViewModel is called.
     */
    @Bindable
    protected BillingViewModel mBillingViewModel;

    /**
     * This works the same way as mBillingViewModel: the subclass setter writes it and
     * getSubscriptionViewModel returns it, or null if it was never set.
     */
    @Bindable
    protected SubscriptionStatusViewModel mSubscriptionViewModel;

    protected NewMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adPlaceHolderFrameLayout, AdView adViewmain, ImageView connectBtn,
            ProgressBar connectionProgress, TextView connectionState, ImageView flagImage, ImageView imagepurc,
            ImageView imgRateUs, ImageView imgShare, LinearLayout laySelectServer, LinearLayout llAds,
            TextView tvCounty, TextView tvDownloadSpeed, TextView tvTimer, TextView tvUploadSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adPlaceHolderFrameLayout = adPlaceHolderFrameLayout;
        this.adViewmain = adViewmain;
        this.connectBtn = connectBtn;
        this.connectionProgress = connectionProgress;
        this.connectionState = connectionState;
        this.flagImage = flagImage;
        this.imagepurc = imagepurc;
        this.imgRateUs = imgRateUs;
        this.imgShare = imgShare;
        this.laySelectServer = laySelectServer;
        this.llAds = llAds;
        this.tvCounty = tvCounty;
        this.tvDownloadSpeed = tvDownloadSpeed;
        this.tvTimer = tvTimer;
        this.tvUploadSpeed = tvUploadSpeed;
    }

    /**
     * The subclass decides what setting the model does, for example whether it schedules a rebind.
     */
    public abstract void setBillingViewModel(@Nullable BillingViewModel billingViewModel);

    @Nullable
    public BillingViewModel getBillingViewModel() {
        return mBillingViewModel;
    }

    public abstract void setSubscriptionViewModel(@Nullable SubscriptionStatusViewModel subscriptionViewModel);

    @Nullable
    public SubscriptionStatusViewModel getSubscriptionViewModel() {
        return mSubscriptionViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
     * tree is added to root; when it is false, root only supplies layout parameters.
     */
    @NonNull
    public static NewMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static NewMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates new_main_activity and returns the binding attached to the new
        // view tree.
        return ViewDataBinding.<NewMainActivityBinding>inflateInternal(inflater, R.layout.new_main_activity, root, attachToRoot, component);
    }

    /**
     * Goes through the two-argument overload, which passes a null root and false. The result is a
     * detached view with no parent layout parameters applied.
     */
    @NonNull
    public static NewMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static NewMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewMainActivityBinding>inflateInternal(inflater, R.layout.new_main_activity, null, false, component);
    }

    /**
     * Meant for a view that was already inflated from new_main_activity; uses the default
     * component.
     */
    public static NewMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static NewMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that ViewDataBinding.bind returns the binding for this layout.
        return (NewMainActivityBinding)bind(component, view, R.layout.new_main_activity);
    }
}
