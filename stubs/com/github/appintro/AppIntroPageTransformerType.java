// Stand-in for AppIntro's AppIntroPageTransformerType: the named slide transitions.
package com.github.appintro;

public abstract class AppIntroPageTransformerType {

    public static final class Depth extends AppIntroPageTransformerType {
        public static final Depth INSTANCE = new Depth();

        private Depth() {
        }
    }
}
