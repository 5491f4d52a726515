/*
 * Checks the reviews list: its 49 entries, the first entry's name, comment, five-star rating and
 * flag, and the go-top button scrolling back from the last entry.
 */
package com.dormenia.oillightresetpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReviewItemBindingBase;

import com.dormenia.oillightresetpro.activities.ReviewsActivity;

import org.junit.Test;

public class ReviewsTest extends AppTestSupport {

    @Test
    public void allFortyNineReviewsShowWithNameTextStarsAndFlagAndGoTopScrollsUp() {
        ReviewsActivity reviews = start(ReviewsActivity.class);
        RecyclerView list = reviews.binding.reviewsList;
        assertEquals(49, list.getAdapter().getItemCount());

        ReviewItemBindingBase first =
                ((ReviewsActivity.ReviewAdapter.ReviewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("William", first.txtName.getText().toString());
        assertEquals("Bought yearly plan and its performing as expected", first.txtComment.getText().toString());
        assertEquals(5f, first.rtbProduct.getRating(), 0f);
        assertEquals(R.drawable.ic_usa, resIdOf(first.imgFlag.getDrawable()));

        // After scrolling to the last entry, position 0 has no bound holder, so its return after
        // the go-top click proves the list scrolled up; the longer idle gives that scroll time to
        // finish.
        list.scrollToPosition(48);
        idle(100);
        assertNull(list.findViewHolderForAdapterPosition(0));
        reviews.binding.gotopButton.performClick();
        idle(3000);
        assertNotNull(list.findViewHolderForAdapterPosition(0));
    }
}
