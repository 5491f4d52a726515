package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the profile layout's views as final fields, each set once by the subclass constructor.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    public final EditText editEmail;
    public final EditText editName;
    public final ImageView imgLeftTickServiceType;
    public final ImageView imgProfile;
    public final ImageView imgRightTickServiceType;
    public final LinearLayout layAdds;
    public final RelativeLayout layLeftServiceType;
    public final RelativeLayout layRightServiceType;

    /**
     * Views arrive already cast, in this fixed parameter order; the subclass must pass them in
     * this order, not in layout slot order.
     */
    public ProfileBindingBase(
            Object bindingComponent,
            View root_,
            int localFieldCount,
            EditText editEmail,
            EditText editName,
            ImageView imgLeftTickServiceType,
            ImageView imgProfile,
            ImageView imgRightTickServiceType,
            LinearLayout layAdds,
            RelativeLayout layLeftServiceType,
            RelativeLayout layRightServiceType
            ) {
        super(bindingComponent, root_, localFieldCount);
        this.editEmail = editEmail;
        this.editName = editName;
        this.imgLeftTickServiceType = imgLeftTickServiceType;
        this.imgProfile = imgProfile;
        this.imgRightTickServiceType = imgRightTickServiceType;
        this.layAdds = layAdds;
        this.layLeftServiceType = layLeftServiceType;
        this.layRightServiceType = layRightServiceType;
    }
}
