/*
 * Checks that the application Robolectric builds from the manifest has run its start-up: it is the
 * registered instance, the channel reads "local", and the request queue and both image caches
 * exist.
 */
package com.norlalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.norlalix.enums.StoragePaths;
import com.norlalix.net.BaseApi;
import com.quavimex.util.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	@Test
	public void applicationFromManifestSetsUpChannelQueueAndImageLoader() throws Exception {
		NorlaLixApplication app = (NorlaLixApplication) RuntimeEnvironment.getApplication();
		assertSame(app, NorlaLixApplication.getInstance());
		assertEquals("local", StoragePaths.umengChannel);
		// The queue is a private static field, so it is read by reflection with a null target.
		Field queue = BaseApi.class.getDeclaredField("queue");
		queue.setAccessible(true);
		assertNotNull(queue.get(null));
		assertNotNull(ImageLoader.memoryCache);
		assertNotNull(ImageLoader.diskCache);
	}
}
