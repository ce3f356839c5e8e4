/*
 * Tests on AppTestBase's application. They check the startup wiring of key, request queue and
 * screen metrics, DigitGrouper output, random three-digit picks, and that account, password and
 * host list are stored in encrypted form in shared preferences.
 */
package com.lanvonex.mobilebet.tianxiahui;

import android.content.Context;

import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.util.AesUtil;
import com.lanvonex.mobilebet.tianxiahui.util.DesUtil;
import com.lanvonex.mobilebet.tianxiahui.util.DigitGrouper;
import com.lanvonex.mobilebet.tianxiahui.util.KeyHolder;
import com.lanvonex.mobilebet.tianxiahui.util.LotteryNumberGenerator;
import com.lanvonex.mobilebet.tianxiahui.util.RequestQueueHolder;
import com.lanvonex.mobilebet.tianxiahui.util.ScreenMetrics;
import com.lanvonex.mobilebet.tianxiahui.util.UnitType;

import com.lanvonex.mobilebet.tianxiahui.testing.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CoreTest extends AppTestBase {

    @Test
    public void applicationStartsFromTheManifest() {
        assertTrue(app instanceof MobileBetApplication);
        // The default key is checked only by its length and by being the same value KeyHolder
        // exposes; its contents are never asserted.
        assertEquals(18, DesUtil.defaultKey.length());
        assertEquals(DesUtil.defaultKey, KeyHolder.secretKey);
        assertNotNull(RequestQueueHolder.getRequestQueue());
        assertTrue(ScreenMetrics.getWidth() > 0);
    }

    @Test
    public void digitGrouperGroupsTypedNumbers() {
        // Both calls expect the same text at key 1001 from differently written inputs, one
        // containing a letter and one a space, while key 1000 differs with the other arguments.
        Map<Integer, String> result = DigitGrouper.groupDigitsWithRule("1a2345678", 3, 0, 0);
        assertEquals("2", result.get(1000));
        assertEquals("123,456,", result.get(1001));
        result = DigitGrouper.groupDigitsWithRule("321 654", 3, 73, 4);
        assertEquals("123,456,", result.get(1001));
        assertEquals("8", result.get(1000));
    }

    @Test
    public void numberGeneratorPicksWithinRange() {
        // Twenty picks are comma-joined. Each must be exactly three characters and between 1 and
        // 999, so small values must come zero-padded, such as 7 as "007".
        String[] picks = LotteryNumberGenerator.generateNumbers(UnitType.UNIT_3_BIT_TYPE, 20).split(",");
        assertEquals(20, picks.length);
        for (String pick : picks) {
            assertEquals(3, pick.length());
            int value = Integer.parseInt(pick);
            assertTrue(value >= 1 && value <= 999);
        }
    }

    @Test
    public void settingsKeepAccountPasswordAndHostsEncrypted() throws Exception {
        AppSettings.setPasswordSaved(true);
        // Values are stored already encrypted with the app key, yet the getters are expected to
        // return plaintext, so they decrypt on read.
        AppSettings.setAccount(AesUtil.encrypt(KeyHolder.secretKey, "player01"));
        AppSettings.setPassword(AesUtil.encrypt(KeyHolder.secretKey, "secret123"));
        assertEquals("player01", AppSettings.getAccount());
        assertEquals("secret123", AppSettings.getPassword());

        AppSettings.saveRemoteHosts(new ArrayList<>(Arrays.asList("http://a.example/ct-data-app/", "http://b.example/ct-data-app/")));
        // Reads the raw preference to show the host list is not stored in plain text, then expects
        // loadRemoteHosts to return both URLs in their original order.
        String stored = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE)
                .getString("Mobilebet60remote_hosts", "");
        assertFalse(stored.contains("a.example"));
        assertEquals(Arrays.asList("http://a.example/ct-data-app/", "http://b.example/ct-data-app/"), AppSettings.loadRemoteHosts());
    }
}
