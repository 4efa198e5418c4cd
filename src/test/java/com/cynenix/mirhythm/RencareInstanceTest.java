/*
 * Tests account creation against the server that EcgServers starts. A named account comes back
 * with its server id and logs in, an empty name reaches onError as UnknownWebServiceException, and
 * an unreachable address reaches onError as NetworkConnectException. setUp gives each test fresh
 * server state and points the shared instance at it. createAccount then blocks until the listener
 * has put either an id or an error into result.
 */
package com.cynenix.mirhythm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cynenix.mirhythm.exception.NetworkConnectException;
import com.cynenix.mirhythm.exception.UnknownWebServiceException;
import com.cynenix.mirhythm.util.AppPreferences2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RencareInstanceTest {
    /**
     * Holds the String id from onCompleted or the Throwable from onError. It stays null until one
     * of them arrives, and that change is what createAccount waits for.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        String address = EcgServers.start();
        RencareInstance.setInstance(RuntimeEnvironment.getApplication());
        RencareInstance.getInstance().setIPAddress(address);
    }

    private void createAccount(String name) throws Exception {
        RencareInstance.createAccount(name, "F", "13800000000", "13800000000", 30, 55, 160, 3,
                new RencareInstance.CreateAccountFinishListener() {
                    @Override
                    public void onCompleted(String serverId) {
                        result.set(serverId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.set(e);
                    }
                });
        // Waits up to 60 s and then fails with "timed out".
        EcgServers.await(() -> result.get() != null);
    }

    @Test
    public void createAccountLogsTheExamAccountIn() throws Exception {
        assertFalse(RencareInstance.getInstance().isHaveServiceCode());
        createAccount("张三");

        String serverId = (String) result.get();
        assertNotNull(serverId);
        // The stored login state is the server id itself.
        assertEquals(serverId, AppPreferences2.getInstance().getLoginState());
        assertEquals("张三", AppPreferences2.getInstance().getLoginCodeName());
        assertTrue(RencareInstance.getInstance().isHaveServiceCode());

        // After clearPersist drops the login, initData with the same id and name is enough to
        // bring isHaveServiceCode back to true.
        RencareInstance.getInstance().clearPersist();
        assertFalse(RencareInstance.getInstance().isHaveServiceCode());
        RencareInstance.getInstance().initData(serverId, "张三");
        assertTrue(RencareInstance.getInstance().isHaveServiceCode());
    }

    @Test
    public void aRefusedAccountReachesTheListenerAsAnError() throws Exception {
        // The server refuses the empty name, and no login is stored, as the assertion after it
        // checks.
        createAccount("");
        assertTrue(String.valueOf(result.get()), result.get() instanceof UnknownWebServiceException);
        assertFalse(RencareInstance.getInstance().isHaveServiceCode());
    }

    @Test
    public void anUnreachableServiceReachesTheListenerAsAnError() throws Exception {
        // Nothing is expected to listen on loopback port 1, so the request fails to connect.
        RencareInstance.getInstance().setIPAddress("127.0.0.1:1");
        createAccount("张三");
        assertTrue(String.valueOf(result.get()), result.get() instanceof NetworkConnectException);
    }
}
