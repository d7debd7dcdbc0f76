/*
 * Runs the app's real presenters against an in-process ApiServer, so requests, replies and parsing
 * all go through the client code. Each test sets api.host to the server's loopback port before any
 * presenter runs, clears it afterwards, and starts every presenter with async(). Each onSuccess
 * override stores its reply in an AtomicReference that await fills in by idling the main looper.
 * smsLogin chains two calls: the SMS code only exists in the server's store once the send-SMS
 * reply has arrived, so the login must follow it.
 */
package com.velnono.mobile.presenter;

import android.os.Looper;

import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.T;
import com.velnono.mobile.client.TResult;
import com.velnono.mobile.model.BuildingResult;
import com.velnono.mobile.model.CustomerDetailResult;
import com.velnono.mobile.model.CustomerListResult;
import com.velnono.mobile.model.UserResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's presenters against the backend stand-in, reached through api.host.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendPresentersTest {
    /**
     * One number serves both calls: the code is sent to it, read back from the server under it,
     * and the login must present it again.
     */
    private static final String PHONE = "13912345678";
    private ApiServer server;

    @Before
    public void startBackend() throws Exception {
        // start(0) binds a free loopback port and returns it, so parallel or repeated runs never
        // collide on a fixed port.
        server = new ApiServer();
        System.setProperty("api.host", "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void stopBackend() {
        // stop(0) closes the server at once, and clearing api.host keeps later tests from posting
        // to a port that no longer listens.
        server.stop();
        System.clearProperty("api.host");
    }

    /** Idles the main looper (where Volley hands replies over) until onSuccess has run. */
    private static <R> R await(AtomicReference<R> reply) throws InterruptedException {
        // Up to 1000 rounds of idle plus a 10 ms sleep, about 10 s at most, so a reply that never
        // comes fails the test instead of hanging it.
        for (int i = 0; i < 1000 && reply.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The message names the usual cause, an onSuccess that never ran, rather than leaving a
        // bare null failure.
        assertNotNull("no reply from the backend", reply.get());
        return reply.get();
    }

    private UserResult smsLogin() throws InterruptedException {
        final AtomicReference<TResult> sent = new AtomicReference<>();
        new SendSmsPresenter() {
            public String getPhone() {
                return PHONE;
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                sent.set(data);
            }
        }.async();
        // The send must succeed before the code is read, because smsCode only returns a code the
        // server has stored and not yet used.
        assertTrue(T.isSuccess(await(sent)));
        final String code = server.smsCode(PHONE);
        final AtomicReference<UserResult> user = new AtomicReference<>();
        new LoginPresenter() {
            // No nickname is given, so this is a plain phone-and-code login.
            public String getweixinNickName() {
                return null;
            }

            public String getPhone() {
                return PHONE;
            }

            public String getCode() {
                return code;
            }

            @Override
            public void onSuccess(UserResult data) {
                super.onSuccess(data);
                user.set(data);
            }
        }.async();
        return await(user);
    }

    @Test
    public void smsLoginReturnsUserAndToken() throws Exception {
        UserResult data = smsLogin();
        assertTrue(T.isSuccess(data));
        // The returned user must carry the phone it logged in with and a non-empty token, which
        // the customer test relies on for its session.
        assertEquals(PHONE, data.result.tel);
        assertFalse(data.result.accessToken.isEmpty());
    }

    @Test
    public void savedCustomerComesBackFromListAndDetail() throws Exception {
        // The customer calls carry this token as the accessToken header, and ApiServer.call turns
        // it into the user that the login created.
        APP.getPref().setSessionToken(smsLogin().result.accessToken);
        final CustomerDetailResult.Customer customer = new CustomerDetailResult.Customer();
        customer.name = "王先生";
        customer.phone = "13700000099";
        customer.level = "A";
        final AtomicReference<CustomerDetailResult> saved = new AtomicReference<>();
        new CustomerAddPresenter() {
            public CustomerDetailResult.Customer getCustomer() {
                return customer;
            }

            @Override
            public void onSuccess(CustomerDetailResult data) {
                super.onSuccess(data);
                saved.set(data);
            }
        }.async();
        assertTrue(T.isSuccess(await(saved)));

        final AtomicReference<CustomerListResult> list = new AtomicReference<>();
        new CustomerListPresenter() {
            // Only the level filter is set. Whether a null field is left out or sent as the text
            // null, Req.s on the server treats it as absent.
            public String getregion() {
                return null;
            }

            public String getuse() {
                return null;
            }

            public String getsources() {
                return null;
            }

            public String getlevel() {
                return "A";
            }

            public String getkey() {
                return null;
            }

            public String gethouseType() {
                return null;
            }

            public String getbudgetMax() {
                return null;
            }

            public String getbudgetMin() {
                return null;
            }

            // Page 1 of 20 rows is enough to hold the single saved customer.
            public int getPageNo() {
                return 1;
            }

            public int getCount() {
                return 20;
            }

            @Override
            public void onSuccess(CustomerListResult data) {
                super.onSuccess(data);
                list.set(data);
            }
        }.async();
        List<CustomerDetailResult.Customer> customers = await(list).result.list;
        // Exactly one level-A row is expected, so a second match in the data or a duplicate save
        // fails here.
        assertEquals(1, customers.size());
        assertEquals("王先生", customers.get(0).name);

        // The id comes from the list reply, so the detail call also checks that list and detail
        // agree on the same record.
        final int id = customers.get(0).id;
        final AtomicReference<CustomerDetailResult> detail = new AtomicReference<>();
        new CustomerDetailPresenter() {
            public int getId() {
                return id;
            }

            @Override
            public void onSuccess(CustomerDetailResult data) {
                super.onSuccess(data);
                detail.set(data);
            }
        }.async();
        assertEquals("13700000099", await(detail).result.phone);
    }

    @Test
    public void buildingListByCityPagesThroughTheSeed() throws Exception {
        List<Integer> sizes = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        // Three pages are fetched with the same filters, each by a fresh presenter, and only the
        // page number changes.
        for (int page = 1; page <= 3; page++) {
            final int pageNo = page;
            final AtomicReference<BuildingResult> reply = new AtomicReference<>();
            new GetBuildingListPresenter() {
                public String getBuildingName() {
                    return null;
                }

                // BuildingApi.cityName maps a sent name to the seeded one by either cityName or
                // shortName, so the full form 杭州市 matches too.
                public String getcity() {
                    return "杭州市";
                }

                public String getLayout() {
                    return null;
                }

                public String getpropertyType() {
                    return null;
                }

                public String getareaId() {
                    return null;
                }

                public String getlatitude() {
                    return null;
                }

                public String getlongitude() {
                    return null;
                }

                public String getarea() {
                    return null;
                }

                // "-1" is none of the orders 0, 1 or 2 that BuildingApi.list sorts by, so the
                // buildings come back in their stored order and pages never reshuffle.
                public String getOrder() {
                    return "-1";
                }

                // A price bound that reaches BuildingApi.list as 0 is skipped there, because it
                // only filters when min or max is above 0.
                public long getpriceMax() {
                    return 0;
                }

                public long getpriceMin() {
                    return 0;
                }

                public String gettag() {
                    return null;
                }

                public int getPageNo() {
                    return pageNo;
                }

                // With a size of 5, ApiServer.page starts page n at (n-1)*5. For 9 buildings that
                // gives rows 0–4, then rows 5–8, then a start of 10 past the end, so the third
                // page is empty.
                public int getpageSize() {
                    return 5;
                }

                @Override
                public void onSuccess(BuildingResult data) {
                    super.onSuccess(data);
                    reply.set(data);
                }
            }.async();
            BuildingResult data = await(reply);
            assertTrue(T.isSuccess(data));
            sizes.add(data.result.list.size());
            for (BuildingResult.BuildingDetail b : data.result.list) {
                // The address is the assertion message, so a building from another city shows up
                // by name in the failure.
                assertTrue(b.detailAddress, b.detailAddress.startsWith("杭州市"));
                ids.add(b.id);
            }
        }
        // Nine of the seed's buildings are in Hangzhou: two pages of five, then an empty one.
        assertEquals("[5, 4, 0]", sizes.toString());
        // Nine distinct ids across the pages show that no building was repeated or skipped between
        // pages.
        assertEquals(9, ids.size());
    }
}
