/*
 * Binds the reviews screen layout without data variables. The id table assigns slots, the
 * constructor casts each slot to its view type for ReviewsBindingBase, and the dirty flag only
 * records whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormenia.oillightresetpro.R;

public class ReviewsBindingImpl extends ReviewsBindingBase {

    /**
     * Ids mapped to slots 1 to 5; slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layTop, 1);
        sViewsWithIds.put(R.id.bannerLabel, 2);
        sViewsWithIds.put(R.id.btn_gotop, 3);
        sViewsWithIds.put(R.id.rvReviews, 4);
        sViewsWithIds.put(R.id.lay_adds, 5);
    }
    // -1 leaves every flag dirty until the first bind
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public ReviewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    // Receives the views mapped from the layout so they can be passed to the base constructor
    private ReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table, for example bindings[4] is rvReviews and bindings[2] is
        // bannerLabel.
        super(bindingComponent, root, 0
            , (com.dormenia.oillightresetpro.custom.CustomFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * 0x1 replaces any earlier flags; executeBindings() sets them back to zero.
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
