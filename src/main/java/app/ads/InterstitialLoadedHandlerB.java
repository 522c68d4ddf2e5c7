package app.ads;

/**
 * Stores each delivered ad in nativeAd3, replacing any previous one.
 */
public class InterstitialLoadedHandlerB implements c.c.b.b.a.i.b_2.c_2 {

    public InterstitialLoadedHandlerB(AdManager adm) {

    }

    @Override
    public void a(c.c.b.b.a.i.b_2 ad) {

        AdManager.nativeAd3 = ad;
    }
}
