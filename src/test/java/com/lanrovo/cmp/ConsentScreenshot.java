package com.lanrovo.cmp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanrovo.cmp.ui.activities.CMPActivity;
import com.lanrovo.cmp.ui.activities.ManagePersonalDataActivity;
import com.lanrovo.cmp.ui.activities.VendorsActivity;
import com.lanrovo.cmp.ui.activities.VendorsDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import fr.eltaren.android.FreeTelec.R;

/**
 * Not part of the suite (native graphics have no Linux Arm runtime): pictures of the consent
 * screens under target/, taken with `mvn -o test -Dtest=ConsentScreenshot`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class ConsentScreenshot extends ConsentTestBase {
    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void screens() throws IOException {
        CMPActivity dialog = openConsent();
        save(dialog, "consent-dialog");
        click(dialog, R.id.firstLink);
        VendorsActivity vendors = next(dialog, VendorsActivity.class);
        click(vendors, R.id.acceptAll);
        save(vendors, "consent-vendors");
        rows(vendors, R.id.vendorsList).get(0).findViewById(R.id.cmp_row_name).performClick();
        save(next(vendors, VendorsDetailActivity.class), "consent-vendor-detail");
        click(dialog, R.id.acceptButton);
        CMPActivity again = openConsent();
        click(again, R.id.manageStoredData);
        save(next(again, ManagePersonalDataActivity.class), "consent-personal-data");
    }
}
