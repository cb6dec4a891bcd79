package com.rallevel.xdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.core.base.auth.TokenHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Start;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theStartRegistersTheDeviceAndShowsHome() throws Exception {
        MainActivity main = Start.main();
        assertNotNull(TokenHolder.token);
        assertEquals(0, main.mViewPager.getCurrentItem());
    }
}
