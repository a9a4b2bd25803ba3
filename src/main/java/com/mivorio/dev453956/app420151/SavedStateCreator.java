package com.mivorio.dev453956.app420151;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a SavedState back from a Parcel.
 */
final class SavedStateCreator implements Parcelable.Creator<SavedState>
{

	@Override //Parcelable.Creator
	public final SavedState createFromParcel(final Parcel in)
	{
		return new SavedState(in);
	}

	@Override //Parcelable.Creator
	public final SavedState[] newArray(final int size)
	{
		return new SavedState[size];
	}
}
