/*
 * Empty Fragment subclass with no members of its own.
 */
package com.cydador.acc.android.ui;

import androidx.fragment.app.Fragment;

public class ACCCustom740M1Fragment extends Fragment{
}
