/*
 * Spring service bean marked transactional, rolling back on any Exception, checked ones included;
 * it declares no members.
 */
package melnotro.ms.app.common;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class DBService {
}
