/*
 * Binds one review row: setReviewData stores the review and marks bit 0 dirty, invalidateAll marks
 * bit 1, and executeBindings reads and clears both bits under the lock and then copies name,
 * comment text and rating into their views. Flags are read and written only inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dormenia.oillightresetpro.R;
import com.dormenia.oillightresetpro.activities.ReviewsActivity;

public class ReviewItemBindingImpl extends ReviewItemBindingBase {

    /**
     * Only imgFlag and txtDesc come from ids here; slots 1 to 3 for the rating bar, txtName and
     * txtComment are filled by mapBindings from the layout itself.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgFlag, 4);
        sViewsWithIds.put(R.id.txtDesc, 5);
    }
    public final LinearLayout mboundView0;

    public ReviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    // Receives the views mapped from the layout so they can be passed to the base constructor
    private ReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the view tags once the bindings array has been built.
        this.rtbProduct.setTag(null);
        this.txtComment.setTag(null);
        this.txtName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bit 0; because the mask used in
                // executeBindings covers both bits, a full pass still copies the review data.
                mDirtyFlags = 0x2L;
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
    public void setReviewData(ReviewsActivity.Review CellData) {
        this.mCell = CellData;
        synchronized(this) {
            // OR keeps a pending bit 1, so a data change cannot cancel a requested full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setReviewData arriving mid-pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextTxtNameAndroidString = null;
        int androidRatingFloat = 0;
        java.lang.String androidTextTxtCommentAndroidString = null;
        ReviewsActivity.Review cellData = mCell;

        // Either bit triggers the copy. Example: after one bind, setReviewData sets flags to 0x1,
        // 0x1 & 0x3 is nonzero, so the fields are read. With a null review, name and comment stay
        // null and the rating stays 0, which clears the row.
        if ((dirtyFlags & 0x3L) != 0) {
                if (cellData != null) {
                    androidTextTxtNameAndroidString = cellData.name;
                    androidTextTxtCommentAndroidString = cellData.text;
                    androidRatingFloat = cellData.rating;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RatingBar ratingBar = this.rtbProduct;
            // The review's int rating is widened to float for the RatingBar comparison.
            float rating = androidRatingFloat;
            // Only touch the rating bar when the value actually changed
            if (ratingBar.getRating() != rating) {
                ratingBar.setRating(rating);
            }
            TextViewBindingAdapter.setText(this.txtComment, androidTextTxtCommentAndroidString);
            TextViewBindingAdapter.setText(this.txtName, androidTextTxtNameAndroidString);
        }
    }
    // bit 0: review data changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
