/*
 * Chooses the binding class for an inflated layout by comparing its resource id with the four
 * data-bound layouts. It then hands the component and root view to that binding's constructor.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.ProfileBindingImpl;
import app.databinding.ReviewItemBindingImpl;
import app.databinding.ReviewsBindingImpl;
import app.databinding.ServiceTypeBindingImpl;

import com.dormenia.oillightresetpro.R;

// The layout-to-binding map that the data-binding compiler would generate for this app.
public class DataBinderMapperImpl {

    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_questionaire) {
            return new ServiceTypeBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_profile) {
            return new ProfileBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_reviews) {
            return new ReviewsBindingImpl(component, view);
        } else if (layoutId == R.layout.adp_review_item) {
            return new ReviewItemBindingImpl(component, view);
        }
        // Any layout id outside the four yields null rather than an exception.
        return null;
    }
}
