package app.ads;

/**
 * Stores each delivered ad in nativeAd1, replacing any previous one.
 */
public class InterstitialLoadedHandler implements c.c.b.b.a.i.b_2.c_2 {

    public InterstitialLoadedHandler(AdManager adm) {
    }

    @Override
    public void a(c.c.b.b.a.i.b_2 ad) {
        AdManager.nativeAd1 = ad;
    }
}
