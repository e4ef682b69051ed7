/*
 * Single-method callback interface that hands a BaseEntity to onEntityChanged.
 */
package base.callback;

import com.branelix.base.BaseEntity;

public interface BaseEntityListener {

    void onEntityChanged(BaseEntity entity);
}
