/*
 * Holds the views of the service-type choice screen: an ad container, a next button, and left and
 * right service panels with their tick images. The constructor stores the views a subclass hands
 * in, as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dormenia.oillightresetpro.custom.CustomFontTextView;

public abstract class ServiceTypeBindingBase extends ViewDataBinding {
    public final LinearLayout adViewContainer;
    public final CustomFontTextView nextButton;
    public final ImageView leftTickImage;
    public final ImageView rightTickImage;
    public final RelativeLayout leftServiceLayout;
    public final RelativeLayout rightServiceLayout;

    /**
     * Views are stored by role, for example btnNext to nextButton and layLeftServiceType to
     * leftServiceLayout. Same-typed arguments passed in the wrong order would compile and bind the
     * wrong view.
     */
    public ServiceTypeBindingBase(
            Object bindingComponent,
            View root_,
            int localFieldCount,
            LinearLayout adViewContainer,
            CustomFontTextView btnNext,
            ImageView imgLeftTickServiceType,
            ImageView imgRightTickServiceType,
            RelativeLayout layLeftServiceType,
            RelativeLayout layRightServiceType
            ) {
        super(bindingComponent, root_, localFieldCount);
        this.adViewContainer = adViewContainer;
        this.nextButton = btnNext;
        this.leftTickImage = imgLeftTickServiceType;
        this.rightTickImage = imgRightTickServiceType;
        this.leftServiceLayout = layLeftServiceType;
        this.rightServiceLayout = layRightServiceType;
    }
}
