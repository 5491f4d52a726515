/*
 * Holds the views of the profile screen layout for data binding: two edit fields, the profile
 * image, two service-type panels with their tick images, and the ads container. A subclass finds
 * the views and hands them to the constructor, which stores each one in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBindingBase extends ViewDataBinding {
    public final EditText emailField;
    public final EditText nameField;
    public final ImageView leftTickImage;
    public final ImageView imgProfile;
    public final ImageView rightTickImage;
    public final LinearLayout addsLayout;
    public final RelativeLayout leftServiceLayout;
    public final RelativeLayout rightServiceLayout;

    /**
     * Parameter order is fixed and each view goes to the field for the same role, for example
     * editEmail to emailField and layAdds to addsLayout. Swapping two arguments of the same type
     * would compile and silently bind the wrong view.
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
        this.emailField = editEmail;
        this.nameField = editName;
        this.leftTickImage = imgLeftTickServiceType;
        this.imgProfile = imgProfile;
        this.rightTickImage = imgRightTickServiceType;
        this.addsLayout = layAdds;
        this.leftServiceLayout = layLeftServiceType;
        this.rightServiceLayout = layRightServiceType;
    }
}
