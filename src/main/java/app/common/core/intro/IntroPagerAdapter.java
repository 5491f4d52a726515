package app.common.core.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One page per intro item, each showing the item's image.
 */
public class IntroPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<IntroItem> items;

    public IntroPagerAdapter(FragmentManager fragmentManager, ArrayList<IntroItem> items) {
        super(fragmentManager);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        args.putInt("image", items.get(position).image);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A page that shows one image. The image id comes through the arguments, so the fragment can
     * be recreated by the fragment manager.
     */
    public static class IntroPageFragment extends Fragment {

        public IntroPageFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(getArguments().getInt("image"));
            return imageView;
        }
    }
}
