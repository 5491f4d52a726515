// Stand-in for the Google Pay API (play-services-wallet, not served here): makes payment clients.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {

    private Wallet() {
    }

    /**
     * This stub ignores both arguments and returns a bare client, so the options' environment
     * never reaches it, unlike Google Pay, which configures the client from them.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {

        final int environment;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
        }

        public static final class Builder {

            private int environment = WalletConstants.ENVIRONMENT_TEST;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
