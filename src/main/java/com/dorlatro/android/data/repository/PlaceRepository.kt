/*
 * Declares place lookups: a deprecated locations call, and getPlaces, which wraps its list in
 * State rather than Resource.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.Locations
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.domain.Place
import com.dorlatro.android.presentation.model.State

interface PlaceRepository {

  @Deprecated("legacy метод, новые вызовы реализовывать через getPlaces()")
  suspend fun getLocations(): Resource<Locations>

  /**
   * Every filter defaults to null, so callers may leave out any of them.
   */
  suspend fun getPlaces(
      couponIds: List<String>? = null,
      latitude: String? = null,
      longitude: String? = null
  ): State<List<Place>>

}
