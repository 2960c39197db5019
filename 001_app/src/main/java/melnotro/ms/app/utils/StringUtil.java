/*
 * Reads user details and OFS credentials out of a parsed XML DOM and builds an outbound client
 * Header from an incoming ApiHeader. Each XML field is read in its own try block, so a missing tag
 * leaves just that property unset while the others are still filled. The reading methods return an
 * empty object or list when the wanted element is absent, never null.
 */
package melnotro.ms.app.utils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.app.entity.InfoUser;
import melnotro.ms.app.model.OfsUser;
import melnotro.ms.client.common.Header;
import melnotro.ms.utility.model.ApiHeader;

public class StringUtil {

  /**
   * getUserInfo.
   *
   * @param document document
   * @return InfoUser.
   */
  public static InfoUser getUserInfo(Document document) {
    // Only the first infoUser element is read. getElementsByTagName matches at any depth, so a
    // nested infoUser also counts.
    InfoUser result = new InfoUser();
    NodeList entries = document.getElementsByTagName("infoUser");
    if (null != entries) {
      int count = entries.getLength();
      if (count > 0) {
        Node node = entries.item(0);
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          Element elem = (Element) node;

          try {
            // If the tag is missing, item(0) returns null and getTextContent throws; the empty
            // catch leaves the field unset. The same holds for each field below.
            result.setEmail(elem.getElementsByTagName("email").item(0).getTextContent());
          } catch (Exception e) {

          }

          try {
            result.setPhone(elem.getElementsByTagName("phone").item(0).getTextContent());
          } catch (Exception e) {

          }

          try {
            result.setType(elem.getElementsByTagName("type").item(0).getTextContent());
          } catch (Exception e) {

          }

          try {
            result.setCompany(elem.getElementsByTagName("company").item(0).getTextContent());
          } catch (Exception e) {

          }

          try {
            result.setTrustType(elem.getElementsByTagName("trustType").item(0).getTextContent());
          } catch (Exception e) {

          }

          try {
            result.setCustomerId(elem.getElementsByTagName("customerId").item(0).getTextContent());
          } catch (Exception e) {

          }
        }
      }
    }
    return result;
  }

  /**
   * build.
   *
   * @param hReq   hReq.
   * @param apiName api name.
   * @param apiKey  api key.
   * @return Header built from the request header.
   */
  public static Header buildHeader(ApiHeader hReq, String apiName, String apiKey) {
    // Copies each routing and identity field from the request header but sets the api name and key
    // from the arguments. A null hReq throws NullPointerException.
    Header h = new Header();
    h.setReqType(hReq.getReqType());
    h.setApi(apiName);
    h.setApiKey(apiKey);
    h.setPriority(hReq.getPriority());
    h.setChannel(hReq.getChannel());
    h.setSubChannel(hReq.getSubChannel());
    h.setLocation(hReq.getLocation());
    h.setContext(hReq.getContext());
    h.setTrusted(hReq.getTrusted());
    h.setUserID(hReq.getUserID());
    h.setRequestAPI(hReq.getRequestAPI());
    h.setRequestNode(hReq.getRequestNode());
    return h;
  }


  /**
   * getListOfsUser.
   *
   * @param document document
   * @return List<OfsUser>
   * @throws Exception execeptionxs.
   */
  public static List<OfsUser> getListOfsUser(Document document) throws Exception {
    List<OfsUser> listOfsUser = new ArrayList<>();
    // One OfsUser is added for each ofsUser element node, in document order, even when both of its
    // fields are missing.
    NodeList entriesOfs = document.getElementsByTagName("ofsUser");
    if (null != entriesOfs) {
      int count = entriesOfs.getLength();
      if (count > 0) {
        for (int i = 0; i < count; i++) {
          OfsUser ofsUser = new OfsUser();
          Node node = entriesOfs.item(i);
          if (node.getNodeType() == Node.ELEMENT_NODE) {
            Element elem = (Element) node;
            try {
              // As in getUserInfo, a missing username or password tag leaves that property unset
              // without stopping the loop.
              ofsUser.setUsername(elem.getElementsByTagName("username").item(0).getTextContent());
            } catch (Exception e) {

            }
            try {
              ofsUser.setPassword(elem.getElementsByTagName("password").item(0).getTextContent());
            } catch (Exception e) {
              
            }
            listOfsUser.add(ofsUser);
          }
        }
      }
    }

    return listOfsUser;
  }
}
