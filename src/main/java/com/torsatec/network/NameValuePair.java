/*
 * Holds one name/value pair, either given directly or split from a "name=value" fragment, and
 * compares names case-insensitively.
 */
package com.torsatec.network;

public class NameValuePair
{
        
        public String _name;
        public String _value;
                public NameValuePair(String name , String value)
        {
                _name = name;
                _value = value;
        }
        
                public NameValuePair(String data)
        {
                // String.split drops trailing empty parts, so "a=" yields just "a" and _value
                // stays null; for "a=b=c" only "b" becomes the value.
                String postData[] = data.split("=");
                
                if(postData.length >0)
                        _name = postData[0].trim();
                if(postData.length >1)
                        _value = postData[1].trim();
        }
      
                public String getName()
        {
                return _name;
        }
        public String getValue()
        {
                return _value;
        }
        
                public boolean isEqual(String name)
        {
                // The argument is the receiver, so a null name throws, while a null _name just
                // gives false.
                return name.equalsIgnoreCase(_name);
        }

}
