/*
 * Concrete binding for new_main_activity. A static table maps each view id to a slot in a bindings
 * array, and mapBindings walks the root view to fill that array. The private constructor casts
 * each slot to the view type the parent constructor expects, and slot 0 holds the root
 * NestedScrollView. Dirty state lives in mDirtyFlags and is always read or written while
 * synchronized on this. invalidateAll sets the flag and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package com.fenroria.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.fenroria.vpn.R;
import com.fenroria.vpn.newAct.BillingViewModel;
import com.fenroria.vpn.newAct.SubscriptionStatusViewModel;

public class NewMainActivityBindingImpl extends NewMainActivityBinding {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 are assigned here and slot 0 is left for the root view, which is why
        // mapBindings is asked for 16 slots. For example, connect_btn maps to 7, so bindings[7]
        // becomes connectBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRateUs, 1);
        sViewsWithIds.put(R.id.imagepurc, 2);
        sViewsWithIds.put(R.id.imgShare, 3);
        sViewsWithIds.put(R.id.tvDownloadSpeed, 4);
        sViewsWithIds.put(R.id.tvUploadSpeed, 5);
        sViewsWithIds.put(R.id.connection_state, 6);
        sViewsWithIds.put(R.id.connect_btn, 7);
        sViewsWithIds.put(R.id.tv_timer, 8);
        sViewsWithIds.put(R.id.laySelectServer, 9);
        sViewsWithIds.put(R.id.flag_image, 10);
        sViewsWithIds.put(R.id.tvCounty, 11);
        sViewsWithIds.put(R.id.connection_progress, 12);
        sViewsWithIds.put(R.id.adPlaceHolderFrameLayout, 13);
        sViewsWithIds.put(R.id.ll_ads, 14);
        sViewsWithIds.put(R.id.adViewmain, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public NewMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NewMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (com.google.android.gms.ads.AdView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root view's tag now that mapping has finished. setRootTag then records this
        // binding on the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a nonzero dirty flag so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings return true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 1 or 2 returns false so the caller knows the variable does not belong
        // to this layout. A value of the wrong type for id 1 or 2 throws ClassCastException.
        if (1 == variableId) {
            setBillingViewModel((com.fenroria.vpn.newAct.BillingViewModel) variable);
        }
        else if (2 == variableId) {
            setSubscriptionViewModel((com.fenroria.vpn.newAct.SubscriptionStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty flag is set and no rebind is requested.
     */
    public void setBillingViewModel(@Nullable BillingViewModel billingViewModel) {
        this.mBillingViewModel = billingViewModel;
    }
    public void setSubscriptionViewModel(@Nullable SubscriptionStatusViewModel subscriptionViewModel) {
        this.mSubscriptionViewModel = subscriptionViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all dirty bits; neither view model is read and no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
