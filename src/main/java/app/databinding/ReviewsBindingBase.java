/*
 * Holds the views of the reviews screen: a banner label, a go-to-top button, the ads container,
 * the top bar and the RecyclerView of reviews. The constructor only stores the views a subclass
 * passes in, with no data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormenia.oillightresetpro.custom.CustomFontTextView;

public abstract class ReviewsBindingBase extends ViewDataBinding {
    public final CustomFontTextView bannerLabel;
    public final ImageView gotopButton;
    public final LinearLayout addsLayout;
    public final RelativeLayout layTop;
    public final RecyclerView reviewsList;

    /**
     * Parameters are stored in matching fields even where names differ, for example btnGotop to
     * gotopButton and rvReviews to reviewsList.
     */
    public ReviewsBindingBase(
            Object bindingComponent,
            View root_,
            int localFieldCount,
            CustomFontTextView bannerLabel,
            ImageView btnGotop,
            LinearLayout layAdds,
            RelativeLayout layTop,
            RecyclerView rvReviews
            ) {
        super(bindingComponent, root_, localFieldCount);
        this.bannerLabel = bannerLabel;
        this.gotopButton = btnGotop;
        this.addsLayout = layAdds;
        this.layTop = layTop;
        this.reviewsList = rvReviews;
    }
}
