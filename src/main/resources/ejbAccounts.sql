create table ejbAccounts (id varchar(64) primary key, bal double, type varchar(64))
