/*
 * Checks two parts of the app's HTTP layer: BaseObserver sends an exception thrown from onSuccess
 * to onFailure, and requests carry the token saved in preferences.
 */
package com.study.adulttest;

import com.study.adulttest.http.BaseObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.service.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseTest extends AppTestSupport {

    @Test
    public void anExceptionInOnSuccessReachesOnFailure() {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        IllegalStateException thrown = new IllegalStateException("bad row");
        // Observable.just emits on the calling thread, so onSuccess has thrown and onFailure has
        // run before the assert.
        Observable.just("ok").subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                throw thrown;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                failure.set(e);
            }
        });
        assertEquals(thrown, failure.get());
    }

    @Test
    public void aRequestCarriesTheSavedToken() {
        ApiService api = RetrofitUtils.getInstance().create(ApiService.class);
        // There is no consent and no started screen yet, so no token is saved and the request
        // fails.
        assertFalse(api.accountInformation().blockingFirst().isSuccess());

        agreed();
        start(com.study.adulttest.ui.MainActivity.class, null);
        // Starting MainActivity after consent ends with MemberUser saved. The api built before
        // that now succeeds with that id, so the token is not fixed when the service is created.
        await(() -> !"".equals(prefs().getValue("MemberUser", "")));
        AccountInformationResponse me = api.accountInformation().blockingFirst();
        assertTrue(me.isSuccess());
        assertEquals(prefs().getValue("MemberUser", ""), me.getResult().getId());
    }
}
