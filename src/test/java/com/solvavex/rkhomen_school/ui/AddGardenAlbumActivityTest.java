/*
 * Tests AddGardenAlbumActivity against the stub server, reading its tables directly to see what
 * was sent. Creating an album needs a title, and after creation the page switches from editing to
 * showing it. Pictures named in the saved local-images preference are uploaded into the new album.
 * Upload mode with no pictures sends nothing and stays open.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class AddGardenAlbumActivityTest extends ServerTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aTitleCreatesTheAlbumAndAnEmptyOneSendsNothing() {
		signIn("13800000003");
		AddGardenAlbumActivity page = Robolectric.buildActivity(AddGardenAlbumActivity.class).setup().get();
		// Pressing create with the title box still empty.
		page.findViewById(R.id.btn_right).performClick();
		waitForReplies();
		assertEquals("相册名不能为空哦~~", ShadowToast.getTextOfLatestToast());
		// An empty title must never reach the server, not merely be refused by it.
		assertEquals(0, server.table("gardenalbums").size());

		JsonObject album = create(page, "春游");
		assertEquals("创建成功！", ShadowToast.getTextOfLatestToast());
		// The album is tied to the garden account saved at sign-in.
		assertEquals("org1", album.get("OrgAccount").getAsString());
		TextView title = page.findViewById(R.id.text_add_class_album_title);
		// After creation the title shows as text, the edit box and create button hide, and the
		// add-pictures button appears.
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals("春游", title.getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.edit_add_class_album_title).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.btn_right).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.btn_add_class_affiche_now).getVisibility());
	}

	@Test
	public void picturesPickedForTheNewAlbumAreUploadedIntoIt() throws Exception {
		signIn("13800000003");
		AddGardenAlbumActivity page = Robolectric.buildActivity(AddGardenAlbumActivity.class).setup().get();
		// TypeAccount of the created row serves as the album id that the images must carry later.
		String albumId = create(page, "运动会").get("TypeAccount").getAsString();
		// Add-pictures leaves for ImageLoadGardenActivity and finishes this page.
		page.findViewById(R.id.btn_add_class_affiche_now).performClick();
		assertEquals(ImageLoadGardenActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());

		// Stands in for the picker's result: the paths are joined with ";" in the preference the
		// page reads when opened with FROM "1".
		prefs().setLocalImages(image("a.png") + ";" + image("b.png"));
		// Reopening with FROM "1" enters upload mode; the two saved paths give two grid cells.
		page = Robolectric.buildActivity(AddGardenAlbumActivity.class, new Intent().putExtra("FROM", "1")).setup().get();
		assertEquals(2, ((GridView) page.findViewById(R.id.gridView_add_class_album_pictures)).getAdapter().getCount());
		page.findViewById(R.id.btn_add_class_affiche_commit).performClick();
		waitForReplies();

		// Each picture is uploaded once and then recorded once as an album image.
		assertEquals(2, server.table("uploads").size());
		assertEquals(2, server.table("gardenalbumimages").size());
		for (JsonElement e : server.table("gardenalbumimages")) {
			assertEquals(albumId, e.getAsJsonObject().get("TypeAccount").getAsString());
			// The stored URL must be the server's upload name, not the local file path.
			assertTrue(e.getAsJsonObject().get("ImageUrl").getAsString().matches("images/upload-.*\\.png"));
		}
		assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
		// After a successful upload the page moves on to GardenAlbumActivity.
		assertEquals(GardenAlbumActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void uploadModeWithoutPicturesSendsNoImagesAndStays() {
		signIn("13800000003");
		AddGardenAlbumActivity page = Robolectric.buildActivity(AddGardenAlbumActivity.class,
				new Intent().putExtra("FROM", "1")).setup().get();
		// No local images were saved in this test, so commit has nothing to send.
		page.findViewById(R.id.btn_add_class_affiche_commit).performClick();
		waitForReplies();
		assertEquals(0, server.table("gardenalbumimages").size());
		// With nothing sent, the page must remain open.
		assertFalse(page.isFinishing());
	}

	/**
	 * Types a title, presses create, waits for the reply, and returns the server's album row with
	 * that TypeTitle.
	 */
	private JsonObject create(AddGardenAlbumActivity page, String title) {
		((EditText) page.findViewById(R.id.edit_add_class_album_title)).setText(title);
		page.findViewById(R.id.btn_right).performClick();
		waitForReplies();
		return server.find("gardenalbums", "TypeTitle", title);
	}

	private String image(String name) throws Exception {
		File file = folder.newFile(name);
		// Writes a 40×30 black RGB PNG into a JUnit temporary folder, which is removed after the
		// test.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getPath();
	}
}
