/*
 * Binds the service-type layout without data variables. The static table assigns view ids to
 * slots, the constructor casts each slot for ServiceTypeBindingBase and tags the root, and
 * invalidateAll and executeBindings set and clear one pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormenia.oillightresetpro.R;

public class ServiceTypeBindingImpl extends ServiceTypeBindingBase {

    /**
     * Ids mapped to slots 1 to 6; slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view_container, 1);
        sViewsWithIds.put(R.id.layLeftServiceType, 2);
        sViewsWithIds.put(R.id.imgLeftTickServiceType, 3);
        sViewsWithIds.put(R.id.layRightServiceType, 4);
        sViewsWithIds.put(R.id.imgRightTickServiceType, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }
    // -1 leaves every flag dirty until the first bind
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public ServiceTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    // Receives the views mapped from the layout so they can be passed to the base constructor
    private ServiceTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table, for example bindings[6] is btnNext and bindings[1] is
        // ad_view_container.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.dormenia.oillightresetpro.custom.CustomFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No views are set here; zeroing the flags makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Assigning 0x1 drops any other bits, and requestRebind schedules the pass that clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
}
