/*
 * Checks the generated binding of the main layout on Robolectric. Every way of getting the binding
 * must yield the right views, and views that are not the layout's root are refused. Only variable
 * ids 1 and 2 are taken, and pending bindings run on a looper idle or on a direct call.
 * assertViewsBound is shared with the activity test.
 */
package com.fenroria.vpn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.fenroria.vpn.R;
import com.fenroria.vpn.newAct.BillingViewModel;
import com.fenroria.vpn.newAct.SubscriptionStatusViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /** Each field is the view with its own id, and the root carries the binding. */
    public static void assertViewsBound(NewMainActivityBinding binding) {
        View root = binding.getRoot();
        assertTrue(root instanceof NestedScrollView);
        // The root's plain tag holds the binding itself.
        assertSame(binding, root.getTag());
        // Each field must be the exact view that findViewById returns, so a wrong id-to-slot map
        // fails here.
        assertSame(root.findViewById(R.id.adPlaceHolderFrameLayout), binding.adPlaceHolderFrameLayout);
        assertSame(root.findViewById(R.id.adViewmain), binding.adViewmain);
        assertSame(root.findViewById(R.id.connect_btn), binding.connectBtn);
        assertSame(root.findViewById(R.id.connection_progress), binding.connectionProgress);
        assertSame(root.findViewById(R.id.connection_state), binding.connectionState);
        assertSame(root.findViewById(R.id.flag_image), binding.flagImage);
        assertSame(root.findViewById(R.id.imagepurc), binding.imagepurc);
        assertSame(root.findViewById(R.id.imgRateUs), binding.imgRateUs);
        assertSame(root.findViewById(R.id.imgShare), binding.imgShare);
        assertSame(root.findViewById(R.id.laySelectServer), binding.laySelectServer);
        assertSame(root.findViewById(R.id.ll_ads), binding.llAds);
        assertSame(root.findViewById(R.id.tvCounty), binding.tvCounty);
        assertSame(root.findViewById(R.id.tvDownloadSpeed), binding.tvDownloadSpeed);
        assertSame(root.findViewById(R.id.tv_timer), binding.tvTimer);
        assertSame(root.findViewById(R.id.tvUploadSpeed), binding.tvUploadSpeed);
    }

    @Test
    public void inflateAndBindGiveBoundViews() {
        NewMainActivityBinding detached = NewMainActivityBinding.inflate(inflater);
        assertViewsBound(detached);
        assertNull(detached.getRoot().getParent());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true, the root is added to parent, and the binding comes from that
        // new child, not from the parent that inflate returns.
        NewMainActivityBinding attached = NewMainActivityBinding.inflate(inflater, parent, true);
        assertViewsBound(attached);
        assertSame(parent, attached.getRoot().getParent());
        // With attachToParent false, nothing is added, so parent keeps only the one child from the
        // attached call.
        assertNull(NewMainActivityBinding.inflate(inflater, parent, false).getRoot().getParent());
        assertEquals(1, parent.getChildCount());

        // A view inflated without the binding class still carries the layout tag, so bind can map
        // it.
        View inflated = inflater.inflate(R.layout.new_main_activity, null);
        assertViewsBound(NewMainActivityBinding.bind(inflated));
    }

    @Test
    public void bindRefusesViewsThatAreNotTheLayoutRoot() {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.new_main_activity, null);
        // The first child has no tag, so the mapper throws its "must have a tag" RuntimeException.
        assertThrows(RuntimeException.class, () -> NewMainActivityBinding.bind(root.getChildAt(0)));
        // The layout tag of another layout is refused with IllegalArgumentException instead.
        root.getChildAt(0).setTag("layout/other_0");
        assertThrows(IllegalArgumentException.class, () -> NewMainActivityBinding.bind(root.getChildAt(0)));
    }

    @Test
    public void setVariableTakesOnlyBillingAndSubscriptionIds() {
        NewMainActivityBinding binding = NewMainActivityBinding.inflate(inflater);
        BillingViewModel billing = new BillingViewModel();
        SubscriptionStatusViewModel subscription =
                new SubscriptionStatusViewModel(RuntimeEnvironment.getApplication());
        // Id 1 sets the billing view model and id 2 the subscription one, as the getters below
        // confirm.
        assertTrue(binding.setVariable(1, billing));
        assertTrue(binding.setVariable(2, subscription));
        assertSame(billing, binding.getBillingViewModel());
        assertSame(subscription, binding.getSubscriptionViewModel());
        // An unknown id gives false rather than an exception.
        assertFalse(binding.setVariable(3, billing));
        // A known id with a value of the wrong type fails the cast inside setVariable.
        assertThrows(ClassCastException.class, () -> binding.setVariable(1, subscription));
    }

    @Test
    public void pendingBindingsRunWhenExecutedOrScheduled() {
        NewMainActivityBinding binding = NewMainActivityBinding.inflate(inflater);
        assertTrue(binding.hasPendingBindings());
        // Idling the looper runs the rebind that was pending from creation.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());

        binding.invalidateAll();
        assertTrue(binding.hasPendingBindings());
        // executePendingBindings runs at once, without waiting for a looper turn.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
