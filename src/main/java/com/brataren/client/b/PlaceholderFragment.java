package com.brataren.client.b;

import android.support.v4.app.Fragment;

/**
 * Empty fragment that OtherCategoryActivity keeps for its fragment container.
 */
public class PlaceholderFragment extends Fragment {
}
