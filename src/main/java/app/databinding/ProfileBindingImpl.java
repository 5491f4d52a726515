/*
 * Binds the profile layout without any data variables. The static table gives each view id a slot,
 * the constructor builds the view array from that table and hands typed views to
 * ProfileBindingBase, and a single dirty flag only tracks whether a bind pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormenia.oillightresetpro.R;

public class ProfileBindingImpl extends ProfileBindingBase {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root
     * LinearLayout, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgProfile, 1);
        sViewsWithIds.put(R.id.edit_text_email, 2);
        sViewsWithIds.put(R.id.edit_text_name, 3);
        sViewsWithIds.put(R.id.layLeftServiceType, 4);
        sViewsWithIds.put(R.id.imgLeftTickServiceType, 5);
        sViewsWithIds.put(R.id.layRightServiceType, 6);
        sViewsWithIds.put(R.id.imgRightTickServiceType, 7);
        sViewsWithIds.put(R.id.lay_adds, 8);
    }
    // -1 leaves every flag dirty until the first bind
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the root plus the eight ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }
    // Receives the views mapped from the layout so they can be passed to the base constructor
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot from sViewsWithIds, for example bindings[2] is edit_text_email
        // and becomes editEmail, and bindings[5] is imgLeftTickServiceType.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No views are updated here; the pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Overwrites the flags with 0x1 rather than adding to them, so hasPendingBindings() reports pending
     * work until executeBindings() clears them.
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
