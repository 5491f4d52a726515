/*
 * Holds the views of one review row (flag image, rating bar and three text views) together with
 * the review shown in that row. inflate builds the row from adp_review_item, and the subclass
 * fills the views from the review passed to setReviewData.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormenia.oillightresetpro.R;
import com.dormenia.oillightresetpro.activities.ReviewsActivity;

public abstract class ReviewItemBindingBase extends ViewDataBinding {
    /**
     * Set by setReviewData and read by executeBindings; null until the first call.
     */
    public ReviewsActivity.Review mCell;
    public final ImageView imgFlag;
    public final RatingBar rtbProduct;
    public final TextView txtDesc;
    public final TextView txtComment;
    public final TextView txtName;

    /**
     * DataBindingUtil.inflate returns the binding class registered for adp_review_item, and the
     * return type infers it as this base type.
     */
    public static ReviewItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.adp_review_item, root, attachToRoot);
    }

    public ReviewItemBindingBase(
            Object bindingComponent,
            View root_,
            int localFieldCount,
            ImageView imgFlag,
            RatingBar rtbProduct,
            TextView txtDesc,
            TextView txtComment,
            TextView txtName
            ) {
        super(bindingComponent, root_, localFieldCount);
        this.imgFlag = imgFlag;
        this.rtbProduct = rtbProduct;
        this.txtDesc = txtDesc;
        this.txtComment = txtComment;
        this.txtName = txtName;
    }
    /**
     * Implementations store the review and schedule a rebind, so the views change only on the next
     * binding pass, not during this call.
     */
    public abstract void setReviewData(ReviewsActivity.Review data);
}
