/*
 * Shows a fixed, in-code list of reviews in a RecyclerView. onCreate fills the reviews list and
 * hands it to a ReviewAdapter. The adapter inflates one ReviewItemBindingBase row per entry and
 * binds the Review object plus its flag drawable. A button scrolls the list back to the top, and
 * an ad banner is attached only when AppState's showAds is set.
 */
package com.dormenia.oillightresetpro.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ReviewItemBindingBase;
import app.databinding.ReviewsBindingBase;

import com.carmanual.app.helpers.AdBanner;
import com.carmanual.app.helpers.AppState;

import com.dormenia.oillightresetpro.R;

import java.util.ArrayList;
import java.util.List;

public class ReviewsActivity extends AppCompatActivity {
    /**
     * Inner adapter whose row count and contents come straight from the list it is given.
     */
    public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewHolder> {
        public Context context;
        /**
         * The constructor replaces this empty list with the caller's list, so the adapter reads
         * the activity's own reviews list. Later changes to that list would need a RecyclerView
         * notify call to appear.
         */
        public List<Review> reviews = new ArrayList();

        /**
         * Keeps the row's binding so onBindViewHolder can reach its views and variables without
         * looking them up again.
         */
        public class ReviewHolder extends RecyclerView.ViewHolder {
            public ReviewItemBindingBase binding;

            public ReviewHolder(ReviewItemBindingBase binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public ReviewAdapter(List<Review> reviews, Context context) {
            this.reviews = reviews;
            this.context = context;
        }


        @Override
        public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed so the row's layout params resolve against the RecyclerView,
            // and attachToParent is false because the RecyclerView adds the row itself.
            return new ReviewHolder(ReviewItemBindingBase.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(ReviewHolder holder, int position) {
            // The whole Review object goes to the layout's data binding variable, while the flag
            // image is set directly on imgFlag from imageRes.
            holder.binding.setReviewData(reviews.get(position));
            holder.binding.imgFlag.setImageResource(reviews.get(position).imageRes);
            // Applies the binding at once rather than on the next frame, so a recycled row does
            // not briefly show the previous entry's text.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return this.reviews.size();
        }
    }

    /**
     * imageRes holds a drawable resource id, shown as the row's flag; name, text and rating are
     * exposed to the row layout through setReviewData.
     */
    public class Review {
        public int imageRes;
        public String name;
        public int rating;
        public String text;

        public Review(String name,String text,String review,int rating,int image)
        {
            this.name = name;
            this.text = text;
            this.rating = rating;
            this.imageRes = image;
        }
    }

    public ReviewsBindingBase binding;

    /**
     * The order of entries here is the order rows appear, with position 0 at the top.
     */
    public ArrayList<Review> reviews = new ArrayList();
    public AppState premiumManager = AppState.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_reviews);
        if (this.premiumManager.showAds) {
            AdBanner.attachBanner(this,this.binding.addsLayout);
        }
        // A raw-typed alias of this.reviews. Appending through it fills the same list the adapter
        // later reads: 49 entries, each with rating 5 and a flag drawable.
        ArrayList arrayList = this.reviews;
        arrayList.add(new Review( "William", "Bought yearly plan and its performing as expected", "", 5, R.drawable.ic_usa));
        arrayList.add(new Review( "Gabriel", "Le forfait payant à vie fonctionne comme du charme", "", 5, R.drawable.ic_france));
        arrayList.add(new Review( "Shankar", "जीवन भर की योजना मिल गई", "", 5, R.drawable.ic_india));
        arrayList.add(new Review( "Paula", "compré el paquete de por vida y funciona bien", "", 5, R.drawable.ic_spain));
        arrayList.add(new Review( "Lucas", "App works as expected", "", 5, R.drawable.ic_canada));
        arrayList.add(new Review( "Emma", "Alle aktualisierten Handbücher gefunden", "", 5, R.drawable.ic_germany));
        arrayList.add(new Review( "János", "Megvette az éves tervet", "", 5, R.drawable.ic_hungary));
        arrayList.add(new Review( "Jose", "App performs as expected", "", 5, R.drawable.ic_brazil));
        arrayList.add(new Review( "Ali", "I run my autoshop and its paid plan helped me alot for resetting", "", 5, R.drawable.ic_india));
        arrayList.add(new Review( "Daniel", "Realmente ayuda en mi tienda", "", 5, R.drawable.ic_spain));
        arrayList.add(new Review( "Oliver", "Working Brilliantly", "", 5, R.drawable.ic_canada));
        arrayList.add(new Review( "Ibrahim", "Ina gudanar da autoshop dina kuma tsarin biya na ya taimaka min sosai wajen sake saiti", "", 5, R.drawable.ic_nigeria));
        arrayList.add(new Review( "ZUZANNA", "To jest niesamowite", "", 5, R.drawable.ic_poland));
        arrayList.add(new Review( "Emilia", "kaufte den Jahresplan", "", 5, R.drawable.ic_germany));
        arrayList.add(new Review( "Peter", "App fungerer som forventet", "", 5, R.drawable.ic_denmark));
        arrayList.add(new Review( "Francisco", "Incrivelmente útil", "", 5, R.drawable.ic_brazil));
        arrayList.add(new Review( "Jens", "denne app er virkelig hjælpsom", "", 5, R.drawable.ic_denmark));
        arrayList.add(new Review( "Rose", "Incrivelmente útil", "", 5, R.drawable.ic_france));
        arrayList.add(new Review( "Stella", "Il piano a pagamento funziona alla grande", "", 5, R.drawable.ic_italy));
        arrayList.add(new Review( "Hannah", "App funktioniert schnell", "", 5, R.drawable.ic_germany));
        arrayList.add(new Review( "Michael", "Fik den plan for levetid betalt", "", 5, R.drawable.ic_denmark));
        arrayList.add(new Review( "Louis", "Incrivelmente útil", "", 5, R.drawable.ic_france));
        arrayList.add(new Review( "Olivia", "Lifetime plans include all the vehicle manuals", "", 5, R.drawable.ic_usa));
        arrayList.add(new Review( "István", "Megtalálta az összes frissített kézikönyvet", "", 5, R.drawable.ic_hungary));
        arrayList.add(new Review( "Sophie", "Kaufte den lebenslangen bezahlten Plan", "", 5, R.drawable.ic_germany));
        arrayList.add(new Review( "József", "Szerelő vagyok, a fizetett terv sokat segített nekem", "", 5, R.drawable.ic_hungary));
        arrayList.add(new Review( "Benjamin", "Thanks for the app", "", 5, R.drawable.ic_canada));
        arrayList.add(new Review( "Zoltán", "Megvan az életre szóló terv", "", 5, R.drawable.ic_hungary));
        arrayList.add(new Review( "Sara", "Grazie per il supporto", "", 5, R.drawable.ic_italy));
        arrayList.add(new Review( "Aisha", "Ni eto igbesi aye", "", 5, R.drawable.ic_nigeria));
        arrayList.add(new Review( "Sophia", "Got the paid plan and unlock the features", "", 5, R.drawable.ic_usa));
        arrayList.add(new Review( "Angela", "Funzionando come desiderato", "", 5, R.drawable.ic_italy));
        arrayList.add(new Review( "JULIA", "Kupiłem pakiet roczny", "", 5, R.drawable.ic_poland));
        arrayList.add(new Review( "Hugo", "Tengo el plan anual", "", 5, R.drawable.ic_spain));
        arrayList.add(new Review( "Radhika", "खरीदी गई और तेजी से काम करने वाली वार्षिक योजना", "", 5, R.drawable.ic_india));
        arrayList.add(new Review( "Angelo", "Trovate tutte le procedure di ripristino del veicolo", "", 5, R.drawable.ic_italy));
        arrayList.add(new Review( "Jacob", "Dzięki za płatne plany, edytor czcionek już działa", "", 5, R.drawable.ic_poland));
        arrayList.add(new Review( "Ava", "Wonderful", "", 5, R.drawable.ic_usa));
        arrayList.add(new Review( "Antonio", "O aplicativo funciona conforme projetado", "", 5, R.drawable.ic_brazil));
        arrayList.add(new Review( "Martina", "Funcionó como se esperaba", "", 5, R.drawable.ic_spain));
        arrayList.add(new Review( "SZYMON", "Prowadzę sklep samochodowy i opłacony abonament naprawdę mi pomógł", "", 5, R.drawable.ic_poland));
        arrayList.add(new Review( "Giovanni", "Ho il piano annuale", "", 5, R.drawable.ic_italy));
        arrayList.add(new Review( "Muhammad", "توقع کے مطابق ایپ کام کر رہی ہے", "", 5, R.drawable.ic_india));
        arrayList.add(new Review( "Fatima", "Ti ra package ọdun kọọkan", "", 5, R.drawable.ic_nigeria));
        arrayList.add(new Review( "Liam", "Really helped me resetting all my vehicle oil", "", 5, R.drawable.ic_usa));
        arrayList.add(new Review( "Lucía", "Esto es increíble", "", 5, R.drawable.ic_spain));
        arrayList.add(new Review( "Marco", "Aiuta davvero nel mio negozio", "", 5, R.drawable.ic_italy));
        arrayList.add(new Review( "LENA", "w pełni funkcjonalny", "", 5, R.drawable.ic_poland));
        arrayList.add(new Review( "Pablo", "Encontré todos los procedimientos de reinicio del vehículo", "", 5, R.drawable.ic_spain));
        // The list is complete before the adapter is created, so the first layout shows all 49
        // entries without a notify call.
        this.binding.reviewsList.setAdapter(new ReviewAdapter(this.reviews, this));

        this.binding.gotopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Animates back to the first entry rather than jumping there.
                ReviewsActivity.this.binding.reviewsList.smoothScrollToPosition(0);
            }
        });
    }
}
