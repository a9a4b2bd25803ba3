/*
 * Carries one int through view state saving; the Parcel constructor and writeToParcel read and
 * write it after the superclass state, in matching order.
 */
package com.mivorio.dev453956.app420151;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SavedState extends View.BaseSavedState
{
   public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

   int savedValue;

   SavedState(Parcel in)
   {
      super(in);
      this.savedValue = in.readInt();
   }

   @Override
   public void writeToParcel(Parcel out, int flags)
   {
      super.writeToParcel(out, flags);
      out.writeInt(this.savedValue);
   }
}
