/*
 * Single-method callback interface that hands a BaseEntity to onEntityUpdated.
 */
package base.callback;

import com.branelix.base.BaseEntity;

public interface BaseEntityObserver {

    void onEntityUpdated(BaseEntity entity);
}
