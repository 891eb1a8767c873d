// Stand-in for QMUI's arch (no registry serves it): the activity base of the app's screens.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
